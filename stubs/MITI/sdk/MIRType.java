// Replacement of the model SDK: a data type.
package MITI.sdk;

public abstract class MIRType extends MIRModelElement
{
	public void setDataType(String dataType)
	{
		set("DataType", dataType);
	}
}
