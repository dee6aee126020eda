// Replacement of the model SDK: a measure of a dimension.
package MITI.sdk;

public class MIRMeasure extends MIRFeature
{
	public short getElementType()
	{
		return 14;
	}
}
