// Stand-in for the report server SDK: the classes or the hierarchies of a universe.
package com.businessobjects.rebean.wi;

public class DataSourceObjects extends DataSourceObject
{
}
