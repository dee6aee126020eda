// Stand-in for the report server SDK: the type of a universe object or an expression.
package com.businessobjects.rebean.wi;

public enum ObjectType
{
	DATE, NUMERIC, TEXT, BLOB
}
