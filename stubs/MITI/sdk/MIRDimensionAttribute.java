// Replacement of the model SDK: an attribute of a dimension.
package MITI.sdk;

public class MIRDimensionAttribute extends MIRFeature
{
	public short getElementType()
	{
		return 15;
	}

	public boolean addDescriptiveDimensionAttribute(MIRDimensionAttribute attribute)
	{
		return link("DescriptiveDimensionAttribute", attribute, "DescribedDimensionAttribute");
	}
}
