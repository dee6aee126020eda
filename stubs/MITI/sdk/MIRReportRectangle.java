// Replacement of the model SDK: a rectangle, such as a section of a report.
package MITI.sdk;

public class MIRReportRectangle extends MIRReportItem
{
	public short getElementType()
	{
		return 32;
	}
}
