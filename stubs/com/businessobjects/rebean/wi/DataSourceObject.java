// Stand-in for the report server SDK: an object of a universe, such as a class, a dimension or a hierarchy.
package com.businessobjects.rebean.wi;

public class DataSourceObject extends RepositoryObject
{
	public String getID()
	{
		return attr("ID");
	}

	public String getName()
	{
		return attr("name");
	}

	public String getDescription()
	{
		return attr("description");
	}

	public ObjectQualification getQualification()
	{
		return (ObjectQualification) constant(ObjectQualification.class, "qualification");
	}

	public ObjectType getType()
	{
		return (ObjectType) constant(ObjectType.class, "type");
	}

	public boolean hasLOV()
	{
		return flag("LOV");
	}

	public Object getLOV()
	{
		return null;
	}

	public int getChildCount()
	{
		return children(DataSourceObject.class).size();
	}

	public DataSourceObject getChildAt(int index)
	{
		return (DataSourceObject) children(DataSourceObject.class).get(index);
	}
}
