// Stand-in for the report server SDK: a cell of a matrix, with an expression or a formula, and a text.
package com.businessobjects.rebean.wi;

public class TableCell extends RepositoryObject
{
	public ReportExpression getExpr()
	{
		return (ReportExpression) child(ReportExpression.class);
	}

	public String getText()
	{
		return attr("text");
	}
}
