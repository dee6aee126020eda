// Stand-in for the report server SDK: the data providers of a document.
package com.businessobjects.rebean.wi;

public class DataProviders extends RepositoryObject
{
	public int getCount()
	{
		return children(DataProvider.class).size();
	}

	public DataProvider getItem(int index)
	{
		return (DataProvider) children(DataProvider.class).get(index);
	}
}
