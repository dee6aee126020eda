// Replacement of the model SDK: writes an object and everything reachable from it as XML.
package MITI.sdk.mix;

import MITI.sdk.MIRObject;
import MITI.util.Log;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class MIRMIXExport
{
	private boolean defaultValuesStatus = true;

	public MIRMIXExport(byte format)
	{
	}

	/**
	 * False leaves out the values that are empty, 0 or false
	 */
	public void setDefaultValuesStatus(boolean status)
	{
		defaultValuesStatus = status;
	}

	/**
	 * One element per object, named by its class, with an id, its values as attributes and its links by id
	 */
	public void run(OutputStream stream, MIRObject object, Log log) throws XMLStreamException
	{
		ArrayList objects = MIRObject.reachable(object);
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(stream, "UTF-8");
		writer.writeStartDocument("UTF-8", "1.0");
		writer.writeCharacters("\n");
		writer.writeStartElement("MIX");
		for (int i = 0; i < objects.size(); i++)
		{
			MIRObject current = (MIRObject) objects.get(i);
			writer.writeCharacters("\n\t");
			writer.writeEmptyElement(current.getClass().getSimpleName());
			writer.writeAttribute("id", String.valueOf(i + 1));
			for (Iterator values = current.getValues().entrySet().iterator(); values.hasNext();)
			{
				Map.Entry value = (Map.Entry) values.next();
				if (value.getValue() != null && (defaultValuesStatus || !isDefault(value.getValue())))
					writer.writeAttribute((String) value.getKey(), value.getValue().toString());
			}
			for (Iterator links = current.getLinks().entrySet().iterator(); links.hasNext();)
			{
				Map.Entry link = (Map.Entry) links.next();
				String ids = "";
				for (Object other : (ArrayList) link.getValue())
					ids += (ids.isEmpty() ? "" : " ") + (objects.indexOf(other) + 1);
				if (!ids.isEmpty())
					writer.writeAttribute((String) link.getKey(), ids);
			}
		}
		writer.writeCharacters("\n");
		writer.writeEndElement();
		writer.writeEndDocument();
		writer.close();
	}

	private boolean isDefault(Object value)
	{
		return value.equals("") || value.equals(Boolean.FALSE) || (value instanceof Number && ((Number) value).intValue() == 0);
	}
}
