// Stand-in for the report server SDK: a table with a header, a body and a footer.
package com.businessobjects.rebean.wi;

public class SimpleTable extends Table
{
	public CellMatrix getHeader(Object unused)
	{
		return (CellMatrix) part(CellMatrix.class, "zone", "HEADER");
	}

	public CellMatrix getBody()
	{
		return (CellMatrix) part(CellMatrix.class, "zone", "BODY");
	}

	public CellMatrix getFooter(Object unused)
	{
		return (CellMatrix) part(CellMatrix.class, "zone", "FOOTER");
	}
}
