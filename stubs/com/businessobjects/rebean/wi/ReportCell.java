// Stand-in for the report server SDK: a cell showing an expression or a formula.
package com.businessobjects.rebean.wi;

public class ReportCell extends Cell
{
	public boolean isSection()
	{
		return flag("section");
	}

	public boolean isCustomFormula()
	{
		return flag("customFormula");
	}

	public ReportExpression getExpr()
	{
		return (ReportExpression) child(ReportExpression.class);
	}

	public ReportExpression getNestedExpr()
	{
		return null;
	}
}
