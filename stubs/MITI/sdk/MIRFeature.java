// Replacement of the model SDK: a feature of a classifier.
package MITI.sdk;

import MITI.util.MIRIterator;

public abstract class MIRFeature extends MIRObject
{
	public void setPosition(short position)
	{
		set("Position", position);
	}

	public boolean addType(MIRType type)
	{
		return link("Type", type, "Feature");
	}

	public MIRType getType()
	{
		return (MIRType) first("Type");
	}

	public MIRClassifier getClassifier()
	{
		return (MIRClassifier) first("Classifier");
	}

	public MIRIterator getDestinationOfFeatureMapIterator()
	{
		return iterator("DestinationOfFeatureMap");
	}
}
