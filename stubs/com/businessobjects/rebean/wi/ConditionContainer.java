// Stand-in for the report server SDK: a condition that combines others, with its text.
package com.businessobjects.rebean.wi;

public class ConditionContainer extends FilterConditionNode
{
	public String toString()
	{
		return attr("text");
	}
}
