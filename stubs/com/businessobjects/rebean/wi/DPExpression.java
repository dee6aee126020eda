// Stand-in for the report server SDK: an expression of a data provider.
package com.businessobjects.rebean.wi;

public class DPExpression extends ReportExpression
{
	public DataProvider getDP()
	{
		return (DataProvider) ref("dataProvider");
	}
}
