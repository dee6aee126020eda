// Replacement of the model SDK: a matrix of a report.
package MITI.sdk;

public class MIRReportMatrix extends MIRReportItem
{
	public short getElementType()
	{
		return 27;
	}
}
