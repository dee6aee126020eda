// Stand-in for the report server SDK: a formula, named by its text unless the file names it.
package com.businessobjects.rebean.wi;

public class FormulaExpression extends ReportExpression
{
	public String toString()
	{
		return attr("text");
	}

	public String getName()
	{
		return attr("name") == null ? toString() : attr("name");
	}

	public String getValue()
	{
		return attr("value");
	}

	public boolean isAggregation()
	{
		return flag("aggregation");
	}
}
