// Stand-in for the report server SDK: a section, on an axis.
package com.businessobjects.rebean.wi;

public class SectionContainer extends ReportElementContainer
{
	public BlockAxis getAxis()
	{
		return (BlockAxis) part(BlockAxis.class, "axis", "");
	}
}
