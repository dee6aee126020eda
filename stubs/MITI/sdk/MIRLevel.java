// Replacement of the model SDK: a level of a dimension.
package MITI.sdk;

import MITI.util.MIRIterator;

public class MIRLevel extends MIRClassifier
{
	public short getElementType()
	{
		return 6;
	}

	public boolean addDimension(MIRDimension dimension)
	{
		return link("Dimension", dimension, "Level");
	}

	public MIRIterator getParentOfLevelAssociationIterator()
	{
		return iterator("ParentOfLevelAssociation");
	}
}
