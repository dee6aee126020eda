// Replacement of the model SDK: a page of a report.
package MITI.sdk;

public class MIRReportPage extends MIRReportItem
{
	public short getElementType()
	{
		return 28;
	}
}
