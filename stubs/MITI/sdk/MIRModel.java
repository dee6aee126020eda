// Replacement of the model SDK: the model, root of everything imported.
package MITI.sdk;

public class MIRModel extends MIRObject
{
	public short getElementType()
	{
		return 1;
	}

	public boolean addChildPackage(MIRDesignPackage childPackage)
	{
		return link("ChildPackage", childPackage, "ParentPackage");
	}

	public boolean addType(MIRType type)
	{
		return link("Type", type, "Model");
	}

	public boolean addPropertyType(MIRPropertyType propertyType)
	{
		return link("PropertyType", propertyType, "Model");
	}
}
