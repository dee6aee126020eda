// Replacement of the model SDK: the body of a page of a report.
package MITI.sdk;

public class MIRReportPageBody extends MIRReportItem
{
	public short getElementType()
	{
		return 29;
	}
}
