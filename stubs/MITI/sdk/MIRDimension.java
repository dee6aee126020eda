// Replacement of the model SDK: a dimension.
package MITI.sdk;

public class MIRDimension extends MIRClassifier
{
	public short getElementType()
	{
		return 5;
	}

	public MIRLevel getLevel(String name)
	{
		return (MIRLevel) named("Level", name);
	}
}
