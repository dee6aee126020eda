// Replacement of the model SDK: the OLAP schema of a universe.
package MITI.sdk;

public class MIROlapSchema extends MIRDesignPackage
{
	public short getElementType()
	{
		return 3;
	}

	public void setDirection(byte direction)
	{
		set("Direction", direction);
	}

	public boolean addModelObject(MIRModelElement object)
	{
		return link("ModelObject", object, "OlapSchema");
	}
}
