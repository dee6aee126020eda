// Stand-in for the report server SDK: the qualification of a universe object or an expression.
package com.businessobjects.rebean.wi;

public enum ObjectQualification
{
	CLASS, DIMENSION, DETAIL, MEASURE, PRE_CONDITION
}
