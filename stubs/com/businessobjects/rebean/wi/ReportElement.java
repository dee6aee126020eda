// Stand-in for the report server SDK: an element of a report's structure, which holds elements.
package com.businessobjects.rebean.wi;

public class ReportElement extends RepositoryObject
{
	public String getID()
	{
		return attr("ID");
	}

	public int getReportElementCount()
	{
		return children(ReportElement.class).size();
	}

	public ReportElement getReportElement(int index)
	{
		return (ReportElement) children(ReportElement.class).get(index);
	}
}
