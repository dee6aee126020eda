// Stand-in for the report server SDK: the type of a table.
package com.businessobjects.rebean.wi;

public class TableType extends BlockType
{
	public static final TableType VTABLE = new TableType("VTABLE");
	public static final TableType HTABLE = new TableType("HTABLE");
	public static final TableType XTABLE = new TableType("XTABLE");

	private TableType(String name)
	{
		super(name);
	}
}
