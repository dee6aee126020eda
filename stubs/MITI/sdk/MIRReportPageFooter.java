// Replacement of the model SDK: the footer of a page of a report.
package MITI.sdk;

public class MIRReportPageFooter extends MIRReportItem
{
	public short getElementType()
	{
		return 30;
	}
}
