// Stand-in for the report server SDK: a form or a table.
package com.businessobjects.rebean.wi;

public class TableFormBase extends Representation
{
}
