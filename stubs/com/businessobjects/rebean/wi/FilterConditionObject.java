// Stand-in for the report server SDK: a condition with an operand.
package com.businessobjects.rebean.wi;

public class FilterConditionObject extends FilterConditionNode
{
	public String getOperand()
	{
		return attr("operand");
	}
}
