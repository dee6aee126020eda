// Stand-in for the report server SDK: how a block is shown.
package com.businessobjects.rebean.wi;

public class Representation extends RepositoryObject
{
	public BlockType getType()
	{
		return (BlockType) constant(TableType.class, "type");
	}
}
