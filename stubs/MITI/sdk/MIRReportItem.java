// Replacement of the model SDK: an item of a report, which holds child items.
package MITI.sdk;

import MITI.util.MIRIterator;

public abstract class MIRReportItem extends MIRObject
{
	public void setPosition(short position)
	{
		set("Position", position);
	}

	public boolean addChildReportItem(MIRReportItem item)
	{
		return link("ChildReportItem", item, "ParentReportItem");
	}

	public int getChildReportItemCount()
	{
		return list("ChildReportItem").size();
	}

	public MIRIterator getChildReportItemIterator()
	{
		return iterator("ChildReportItem");
	}
}
