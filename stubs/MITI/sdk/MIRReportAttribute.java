// Replacement of the model SDK: an attribute of a report data set.
package MITI.sdk;

public class MIRReportAttribute extends MIRFeature
{
	public short getElementType()
	{
		return 120;
	}
}
