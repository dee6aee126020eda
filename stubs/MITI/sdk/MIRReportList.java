// Replacement of the model SDK: a list of a report.
package MITI.sdk;

public class MIRReportList extends MIRReportItem
{
	public short getElementType()
	{
		return 26;
	}
}
