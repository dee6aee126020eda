// Stand-in for the report server SDK: a data provider of a document, with its universe and query.
package com.businessobjects.rebean.wi;

public class DataProvider extends RepositoryObject
{
	public String getName()
	{
		return attr("name");
	}

	public DataSource getDataSource()
	{
		return (DataSource) ref("universe");
	}

	public Query getQuery()
	{
		return (Query) child(Query.class);
	}
}
