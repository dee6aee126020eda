// Replacement of the model SDK: a report, with its data sets and items.
package MITI.sdk;

public class MIRReport extends MIRModelElement
{
	public short getElementType()
	{
		return 24;
	}

	public boolean addReportDataSet(MIRReportDataSet dataSet)
	{
		return dataSet.addReport(this);
	}

	public MIRReportDataSet getReportDataSet(String name)
	{
		return (MIRReportDataSet) named("ReportDataSet", name);
	}

	public boolean addReportItem(MIRReportItem item)
	{
		return link("ReportItem", item, "Report");
	}

	public int getReportItemCount()
	{
		return list("ReportItem").size();
	}
}
