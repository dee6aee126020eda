// Stand-in for the report server SDK: a custom condition on the universe objects that it names.
package com.businessobjects.rebean.wi;

public class AdvancedCondition extends FilterConditionNode
{
	public int getDimensionCount()
	{
		return children(DataSourceObject.class).size();
	}

	public DataSourceObject getDimension(int index)
	{
		return (DataSourceObject) children(DataSourceObject.class).get(index);
	}
}
