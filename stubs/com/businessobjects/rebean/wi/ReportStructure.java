// Stand-in for the report server SDK: the structure of a document's reports.
package com.businessobjects.rebean.wi;

public class ReportStructure extends ReportElementContainer
{
}
