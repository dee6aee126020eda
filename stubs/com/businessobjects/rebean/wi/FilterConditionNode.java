// Stand-in for the report server SDK: a node of a query's condition tree.
package com.businessobjects.rebean.wi;

public class FilterConditionNode extends RepositoryObject
{
	public int getChildCount()
	{
		return children(FilterConditionNode.class).size();
	}

	public Object getChildAt(int index)
	{
		return children(FilterConditionNode.class).get(index);
	}
}
