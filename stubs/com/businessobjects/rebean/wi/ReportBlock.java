// Stand-in for the report server SDK: a block of a report, shown by a representation, with its axes.
package com.businessobjects.rebean.wi;

public class ReportBlock extends ReportElement
{
	public String getName()
	{
		return attr("name");
	}

	public Representation getRepresentation()
	{
		return (Representation) child(Representation.class);
	}

	public BlockAxis getAxis(TableAxis axis)
	{
		return (BlockAxis) part(BlockAxis.class, "axis", axis.name());
	}
}
