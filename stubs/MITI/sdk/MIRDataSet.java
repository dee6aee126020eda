// Replacement of the model SDK: a data set.
package MITI.sdk;

public class MIRDataSet extends MIRClassifier
{
	public short getElementType()
	{
		return 4;
	}
}
