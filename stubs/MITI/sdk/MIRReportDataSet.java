// Replacement of the model SDK: a data set of a report.
package MITI.sdk;

public class MIRReportDataSet extends MIRClassifier
{
	public short getElementType()
	{
		return 8;
	}

	public boolean addReport(MIRReport report)
	{
		return link("Report", report, "ReportDataSet");
	}
}
