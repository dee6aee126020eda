// Stand-in for the report server SDK: a chart.
package com.businessobjects.rebean.wi;

public class Graph extends Representation
{
}
