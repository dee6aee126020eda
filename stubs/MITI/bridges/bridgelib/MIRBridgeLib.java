// Replacement of the model SDK: helpers of the bridges, for property types and logs.
package MITI.bridges.bridgelib;

import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.util.Log;
import MITI.util.Message;

public class MIRBridgeLib
{
	/**
	 * A log that prints each message on standard output, a line each, with its severity and number
	 */
	public static class StandardOutLog implements Log
	{
		public void addMessage(Message message)
		{
			System.out.println("[severity " + message.getSeverity() + "] " + message.getNumber() + ": " + message.getText());
		}
	}

	/**
	 * The model's property type of that name, created the first time
	 */
	public static MIRPropertyType fetchPropertyType(MIRModel model, short elementType, String name, byte scope, String group, String defaultValue, String dataType, boolean userDefined)
	{
		for (Object object : model.list("PropertyType"))
		{
			if (name.equals(((MIRPropertyType) object).getName()))
				return (MIRPropertyType) object;
		}
		MIRPropertyType propertyType = new MIRPropertyType();
		propertyType.setName(name);
		propertyType.set("ElementType", elementType);
		propertyType.set("Group", group);
		propertyType.set("DataType", dataType);
		model.addPropertyType(propertyType);
		return propertyType;
	}

	/**
	 * Stores the value on the object under the property type's name
	 */
	public static void setPropertyValue(MIRPropertyType propertyType, String value, MIRObject object)
	{
		object.set(propertyType.getName(), value);
	}
}
