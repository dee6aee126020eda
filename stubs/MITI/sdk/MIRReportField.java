// Replacement of the model SDK: a field of a report, which shows a report attribute.
package MITI.sdk;

public class MIRReportField extends MIRReportItem
{
	public short getElementType()
	{
		return 123;
	}

	public boolean addReportAttribute(MIRReportAttribute attribute)
	{
		return link("ReportAttribute", attribute, "ReportField");
	}

	public MIRReportAttribute getReportAttribute()
	{
		return (MIRReportAttribute) first("ReportAttribute");
	}
}
