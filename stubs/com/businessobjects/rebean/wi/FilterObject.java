// Stand-in for the report server SDK: a condition on an expression.
package com.businessobjects.rebean.wi;

public class FilterObject extends FilterConditionObject
{
	public String getExpr()
	{
		return attr("expr");
	}
}
