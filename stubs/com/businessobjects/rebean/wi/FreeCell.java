// Stand-in for the report server SDK: a cell holding a value.
package com.businessobjects.rebean.wi;

public class FreeCell extends Cell
{
	public String getValue()
	{
		return attr("value");
	}
}
