// Stand-in for the report server SDK: the header or footer of a report's pages.
package com.businessobjects.rebean.wi;

public class PageHeaderFooter extends ReportElementContainer
{
	public boolean isHeader()
	{
		return flag("header");
	}
}
