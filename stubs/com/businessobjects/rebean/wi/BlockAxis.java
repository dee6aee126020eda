// Stand-in for the report server SDK: an axis of a block or a section, made of expressions.
package com.businessobjects.rebean.wi;

public class BlockAxis extends RepositoryObject
{
	public int getCount()
	{
		return children(ReportExpression.class).size();
	}

	public ReportExpression getExpr(int index)
	{
		return (ReportExpression) children(ReportExpression.class).get(index);
	}
}
