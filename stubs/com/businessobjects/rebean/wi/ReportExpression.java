// Stand-in for the report server SDK: an expression of a document.
package com.businessobjects.rebean.wi;

public class ReportExpression extends RepositoryObject
{
	public String getID()
	{
		return attr("ID");
	}

	public String getName()
	{
		return attr("name");
	}

	public ObjectType getType()
	{
		return (ObjectType) constant(ObjectType.class, "type");
	}

	public ObjectQualification getQualification()
	{
		return (ObjectQualification) constant(ObjectQualification.class, "qualification");
	}

	public DataSource getDataSource()
	{
		return (DataSource) ref("universe");
	}

	public DataSourceObject getDataSourceObject()
	{
		return (DataSourceObject) ref("object");
	}
}
