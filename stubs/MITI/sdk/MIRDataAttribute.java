// Replacement of the model SDK: an attribute of a data set.
package MITI.sdk;

public class MIRDataAttribute extends MIRFeature
{
	public short getElementType()
	{
		return 12;
	}

	public MIRDataAttribute()
	{
	}

	/**
	 * Copies the values, not the links
	 */
	public MIRDataAttribute(MIRDataAttribute attribute)
	{
		getValues().putAll(attribute.getValues());
	}
}
