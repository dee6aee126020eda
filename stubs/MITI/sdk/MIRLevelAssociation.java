// Replacement of the model SDK: an association of a parent level and a child level.
package MITI.sdk;

public class MIRLevelAssociation extends MIRObject
{
	public short getElementType()
	{
		return 21;
	}

	public boolean addParentLevel(MIRLevel level)
	{
		return link("ParentLevel", level, "ParentOfLevelAssociation");
	}

	public boolean addChildLevel(MIRLevel level)
	{
		return link("ChildLevel", level, "ChildOfLevelAssociation");
	}

	public MIRLevel getChildLevel()
	{
		return (MIRLevel) first("ChildLevel");
	}
}
