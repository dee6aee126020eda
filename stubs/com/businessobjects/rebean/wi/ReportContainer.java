// Stand-in for the report server SDK: a report of a document.
package com.businessobjects.rebean.wi;

public class ReportContainer extends ReportElementContainer
{
	public String getName()
	{
		return attr("name");
	}
}
