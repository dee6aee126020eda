// Stand-in for the report server SDK: an element that contains others.
package com.businessobjects.rebean.wi;

public class ReportElementContainer extends ReportElement
{
	public String getUnit()
	{
		return attr("unit");
	}
}
