// Stand-in for the report server SDK: a cell of a report.
package com.businessobjects.rebean.wi;

public class Cell extends ReportElement
{
	public String getContentType()
	{
		return attr("contentType");
	}
}
