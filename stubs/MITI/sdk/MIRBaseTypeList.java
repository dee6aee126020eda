// Replacement of the model SDK: the table of base types, pairing logical names with data type names.
package MITI.sdk;

public class MIRBaseTypeList
{
	private static final String[][] BASE_TYPES = {
		{"boolean", "SQL_BOOLEAN"},
		{"date", "SQL_DATE"},
		{"numeric", "SQL_NUMERIC"},
		{"string", "SQL_VARCHAR"}
	};

	public static String getLogicalName(String dataTypeName)
	{
		return lookup(1, dataTypeName, 0);
	}

	public static String getDataTypeName(String logicalName)
	{
		return lookup(0, logicalName, 1);
	}

	/**
	 * The name in the column "to" of the row whose column "from" holds the name, or "undefined"
	 */
	private static String lookup(int from, String name, int to)
	{
		for (int i = 0; i < BASE_TYPES.length; i++)
		{
			if (BASE_TYPES[i][from].equals(name))
				return BASE_TYPES[i][to];
		}
		return "undefined";
	}
}
