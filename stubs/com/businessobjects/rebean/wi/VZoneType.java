// Stand-in for the report server SDK: the vertical zones of a cross table.
package com.businessobjects.rebean.wi;

public enum VZoneType
{
	TOP, BODY, BOTTOM
}
