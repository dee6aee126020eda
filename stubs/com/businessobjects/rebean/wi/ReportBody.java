// Stand-in for the report server SDK: the body of a report.
package com.businessobjects.rebean.wi;

public class ReportBody extends ReportElementContainer
{
}
