// Stand-in for the report server SDK: a cross table, with nine cell matrices.
package com.businessobjects.rebean.wi;

public class CrossTable extends Table
{
	public CellMatrix getCellMatrix(VZoneType vertical, HZoneType horizontal)
	{
		return (CellMatrix) part(CellMatrix.class, "zone", vertical + " " + horizontal);
	}
}
