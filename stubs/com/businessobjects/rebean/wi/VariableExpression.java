// Stand-in for the report server SDK: a variable of a document, with its formula.
package com.businessobjects.rebean.wi;

public class VariableExpression extends ReportExpression
{
	public FormulaExpression getFormula()
	{
		return (FormulaExpression) child(FormulaExpression.class);
	}
}
