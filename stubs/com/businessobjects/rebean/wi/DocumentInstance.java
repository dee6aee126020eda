// Stand-in for the report server SDK: an open document, read from its Document element.
package com.businessobjects.rebean.wi;

import java.util.Properties;
import org.w3c.dom.Node;

public class DocumentInstance extends RepositoryObject
{
	/**
	 * The attributes of the document, such as name, description, title, reporterversion and keywords
	 */
	public Properties getProperties()
	{
		Properties properties = new Properties();
		for (int i = 0; i < element.getAttributes().getLength(); i++)
		{
			Node attribute = element.getAttributes().item(i);
			properties.setProperty(attribute.getNodeName(), attribute.getNodeValue());
		}
		return properties;
	}

	public DataProviders getDataProviders()
	{
		return (DataProviders) as(element, DataProviders.class);
	}

	public ReportDictionary getDictionary()
	{
		return (ReportDictionary) child(ReportDictionary.class);
	}

	public ReportStructure getStructure()
	{
		return (ReportStructure) child(ReportStructure.class);
	}

	public void closeDocument()
	{
		element = null;
	}
}
