// Stand-in for the report server SDK: a form, with its cells.
package com.businessobjects.rebean.wi;

public class Form extends TableFormBase
{
	public CellMatrix getCells()
	{
		return (CellMatrix) part(CellMatrix.class, "zone", "");
	}
}
