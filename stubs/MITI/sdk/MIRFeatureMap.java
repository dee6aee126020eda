// Replacement of the model SDK: a map from source features to destination features.
package MITI.sdk;

public class MIRFeatureMap extends MIRObject
{
	public short getElementType()
	{
		return 18;
	}

	public void setOperation(String operation)
	{
		set("Operation", operation);
	}

	public boolean addDestinationFeature(MIRFeature feature)
	{
		return link("DestinationFeature", feature, "DestinationOfFeatureMap");
	}

	public boolean addSourceFeature(MIRFeature feature)
	{
		return link("SourceFeature", feature, "SourceOfFeatureMap");
	}

	public MIRClassifierMap getClassifierMap()
	{
		return (MIRClassifierMap) first("ClassifierMap");
	}
}
