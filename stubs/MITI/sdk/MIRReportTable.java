// Replacement of the model SDK: a table of a report.
package MITI.sdk;

public class MIRReportTable extends MIRReportItem
{
	public short getElementType()
	{
		return 33;
	}
}
