// Replacement of the model SDK: an attribute of a level.
package MITI.sdk;

public class MIRLevelAttribute extends MIRFeature
{
	public short getElementType()
	{
		return 16;
	}

	public boolean addClassifier(MIRClassifier classifier)
	{
		return link("Classifier", classifier, "Feature");
	}

	public boolean addDimensionAttribute(MIRDimensionAttribute attribute)
	{
		return link("DimensionAttribute", attribute, "LevelAttribute");
	}
}
