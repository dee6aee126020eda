// Replacement of the model SDK: a task of transformations.
package MITI.sdk;

public class MIRTransformationTask extends MIRModelElement
{
	public short getElementType()
	{
		return 20;
	}

	public boolean addTransformation(MIRTransformation transformation)
	{
		return link("Transformation", transformation, "TransformationTask");
	}
}
