// Replacement of the model SDK: an object that holds features.
package MITI.sdk;

import MITI.util.MIRIterator;

public abstract class MIRClassifier extends MIRModelElement
{
	/**
	 * Adds nothing and returns false when a feature of the same name is already there
	 */
	public boolean addFeature(MIRFeature feature)
	{
		return getFeature(feature.getName()) == null && link("Feature", feature, "Classifier");
	}

	public MIRFeature getFeature(String name)
	{
		return (MIRFeature) named("Feature", name);
	}

	public int getFeatureCount()
	{
		return list("Feature").size();
	}

	public MIRIterator getFeatureIterator()
	{
		return iterator("Feature");
	}

	public MIRIterator getDestinationOfClassifierMapIterator()
	{
		return iterator("DestinationOfClassifierMap");
	}
}
