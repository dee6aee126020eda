// Replacement of the model SDK: the header of a page of a report.
package MITI.sdk;

public class MIRReportPageHeader extends MIRReportItem
{
	public short getElementType()
	{
		return 31;
	}
}
