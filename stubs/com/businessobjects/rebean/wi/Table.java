// Stand-in for the report server SDK: a table.
package com.businessobjects.rebean.wi;

public class Table extends TableFormBase
{
}
