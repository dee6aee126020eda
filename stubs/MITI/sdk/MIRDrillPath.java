// Replacement of the model SDK: a drill path through levels.
package MITI.sdk;

public class MIRDrillPath extends MIRModelElement
{
	public short getElementType()
	{
		return 22;
	}

	public int getDrillPathLevelAssociationCount()
	{
		return list("DrillPathLevelAssociation").size();
	}

	public boolean addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation association)
	{
		return link("TopDrillPathLevelAssociation", association, "TopOfDrillPath");
	}

	public boolean addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation association)
	{
		return link("BottomDrillPathLevelAssociation", association, "BottomOfDrillPath");
	}
}
