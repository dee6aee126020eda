// Stand-in for the report server SDK: the horizontal zones of a cross table.
package com.businessobjects.rebean.wi;

public enum HZoneType
{
	LEFT, BODY, RIGHT
}
