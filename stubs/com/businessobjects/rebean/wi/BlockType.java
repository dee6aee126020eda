// Stand-in for the report server SDK: the type of a block's representation.
package com.businessobjects.rebean.wi;

public class BlockType
{
	private String name;

	protected BlockType(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
