// Replacement of the model SDK: a text of a report.
package MITI.sdk;

public class MIRReportText extends MIRReportItem
{
	public short getElementType()
	{
		return 34;
	}

	public void setValue(String value)
	{
		set("Value", value);
	}
}
