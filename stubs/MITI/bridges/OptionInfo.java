// Replacement of the model SDK: an option of a bridge, with its name, default value and value.
package MITI.bridges;

public class OptionInfo
{
	private String name;
	private String defaultValue;
	private String value;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
