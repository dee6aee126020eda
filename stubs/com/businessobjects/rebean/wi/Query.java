// Stand-in for the report server SDK: the query of a data provider, with its result objects and condition.
package com.businessobjects.rebean.wi;

public class Query extends RepositoryObject
{
	public String toString()
	{
		return attr("name");
	}

	/**
	 * @throws ServerException when the file gives no SQL, as a server that can't generate it does
	 */
	public String getSQL()
	{
		if (attr("SQL") == null)
			throw new ServerException("The server can't generate the SQL of " + this);
		return attr("SQL");
	}

	public int getResultObjectCount()
	{
		return children(DataSourceObject.class).size();
	}

	public DataSourceObject getResultObject(int index)
	{
		return (DataSourceObject) children(DataSourceObject.class).get(index);
	}

	public boolean hasCondition()
	{
		return getCondition() != null;
	}

	public ConditionContainer getCondition()
	{
		return (ConditionContainer) child(ConditionContainer.class);
	}
}
