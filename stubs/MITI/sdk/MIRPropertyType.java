// Replacement of the model SDK: a property type of a model.
package MITI.sdk;

public class MIRPropertyType extends MIRObject
{
	public short getElementType()
	{
		return 11;
	}
}
