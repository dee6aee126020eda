// Replacement of the model SDK: a filter, which holds a condition.
package MITI.sdk;

public class MIRFilter extends MIRClassifier
{
	public short getElementType()
	{
		return 7;
	}
}
