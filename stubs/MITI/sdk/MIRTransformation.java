// Replacement of the model SDK: a transformation, made of classifier maps.
package MITI.sdk;

public class MIRTransformation extends MIRModelElement
{
	public short getElementType()
	{
		return 19;
	}

	public boolean addClassifierMap(MIRClassifierMap classifierMap)
	{
		return classifierMap.addTransformation(this);
	}
}
