// Replacement of the model SDK: a chart of a report.
package MITI.sdk;

public class MIRReportChart extends MIRReportItem
{
	public short getElementType()
	{
		return 25;
	}
}
