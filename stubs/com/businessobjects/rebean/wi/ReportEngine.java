// Stand-in for the report server SDK: the report engine of a server, which opens the documents of its file.
package com.businessobjects.rebean.wi;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReportEngine extends RepositoryObject
{
	/**
	 * @throws CommunicationException when the server has no document of that number
	 */
	public DocumentInstance openDocument(int documentID)
	{
		NodeList documents = element.getElementsByTagName("Document");
		for (int i = 0; i < documents.getLength(); i++)
		{
			if (((Element) documents.item(i)).getAttribute("ID").equals(String.valueOf(documentID)))
				return (DocumentInstance) as((Element) documents.item(i), DocumentInstance.class);
		}
		throw new CommunicationException("The server has no document " + documentID);
	}

	public void close()
	{
		element = null;
	}
}
