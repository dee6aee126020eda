// Stand-in for the report server SDK: a condition on a universe object.
package com.businessobjects.rebean.wi;

public class ConditionObject extends FilterConditionObject
{
	public DataSourceObject getDataSourceObject()
	{
		return (DataSourceObject) ref("object");
	}
}
