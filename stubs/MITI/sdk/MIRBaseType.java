// Replacement of the model SDK: a base data type.
package MITI.sdk;

public class MIRBaseType extends MIRType
{
	public short getElementType()
	{
		return 9;
	}
}
