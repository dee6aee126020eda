// Replacement of the model SDK: a map from source classifiers to destination classifiers.
package MITI.sdk;

public class MIRClassifierMap extends MIRObject
{
	public short getElementType()
	{
		return 17;
	}

	public void setMappingType(byte mappingType)
	{
		set("MappingType", mappingType);
	}

	public void setOperation(String operation)
	{
		set("Operation", operation);
	}

	public boolean addTransformation(MIRTransformation transformation)
	{
		return link("Transformation", transformation, "ClassifierMap");
	}

	public boolean addDestinationClassifier(MIRClassifier classifier)
	{
		return link("DestinationClassifier", classifier, "DestinationOfClassifierMap");
	}

	public boolean addSourceClassifier(MIRClassifier classifier)
	{
		return link("SourceClassifier", classifier, "SourceOfClassifierMap");
	}

	public boolean addFeatureMap(MIRFeatureMap featureMap)
	{
		return link("FeatureMap", featureMap, "ClassifierMap");
	}
}
