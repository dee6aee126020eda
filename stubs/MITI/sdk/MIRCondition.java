// Replacement of the model SDK: a condition.
package MITI.sdk;

public class MIRCondition extends MIRFeature
{
	public short getElementType()
	{
		return 13;
	}
}
