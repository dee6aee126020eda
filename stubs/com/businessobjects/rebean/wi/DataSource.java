// Stand-in for the report server SDK: a universe.
package com.businessobjects.rebean.wi;

public class DataSource extends RepositoryObject
{
	public String getID()
	{
		return attr("ID");
	}

	public String getName()
	{
		return attr("name");
	}

	public String getLongName()
	{
		return attr("longName");
	}

	public String getDomainID()
	{
		return attr("domainID");
	}

	public String getDomainName()
	{
		return attr("domainName");
	}

	public String getComments()
	{
		return attr("comments");
	}

	public DataSourceObjects getClasses()
	{
		return (DataSourceObjects) tagged("Classes", DataSourceObjects.class);
	}

	public DataSourceObjects getHierarchies()
	{
		return (DataSourceObjects) tagged("Hierarchies", DataSourceObjects.class);
	}
}
