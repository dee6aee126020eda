// Stand-in for the report server SDK: the axes of a block.
package com.businessobjects.rebean.wi;

public enum TableAxis
{
	HORIZONTAL, VERTICAL, CONTENT
}
