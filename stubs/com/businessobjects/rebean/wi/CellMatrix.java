// Stand-in for the report server SDK: a matrix of table cells, which the file lists row by row with its number of columns (1 when it gives none).
package com.businessobjects.rebean.wi;

public class CellMatrix extends RepositoryObject
{
	public int getColumnCount()
	{
		return children(TableCell.class).isEmpty() ? 0 : Integer.parseInt(attr("columns") == null ? "1" : attr("columns"));
	}

	public int getRowCount()
	{
		return getColumnCount() == 0 ? 0 : children(TableCell.class).size() / getColumnCount();
	}

	public TableCell getCell(int row, int column)
	{
		return (TableCell) children(TableCell.class).get(row * getColumnCount() + column);
	}
}
