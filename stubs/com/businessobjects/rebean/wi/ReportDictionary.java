// Stand-in for the report server SDK: the dictionary of a document's expressions.
package com.businessobjects.rebean.wi;

public class ReportDictionary extends RepositoryObject
{
	public int getChildCount()
	{
		return children(ReportExpression.class).size();
	}

	public ReportExpression getChildAt(int index)
	{
		return (ReportExpression) children(ReportExpression.class).get(index);
	}
}
