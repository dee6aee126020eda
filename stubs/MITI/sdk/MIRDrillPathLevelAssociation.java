// Replacement of the model SDK: a level of a drill path.
package MITI.sdk;

public class MIRDrillPathLevelAssociation extends MIRObject
{
	public short getElementType()
	{
		return 23;
	}

	public void setPosition(short position)
	{
		set("Position", position);
	}

	public boolean addDrillPath(MIRDrillPath drillPath)
	{
		return link("DrillPath", drillPath, "DrillPathLevelAssociation");
	}

	public boolean addLevel(MIRLevel level)
	{
		return link("Level", level, "DrillPathLevelAssociation");
	}

	public MIRLevel getLevel()
	{
		return (MIRLevel) first("Level");
	}

	public boolean addLevelAssociation(MIRLevelAssociation association)
	{
		return link("LevelAssociation", association, "DrillPathLevelAssociation");
	}
}
