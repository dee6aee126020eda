// Stand-in for the report server SDK: thrown when the server can't give what is asked, such as a document.
package com.businessobjects.rebean.wi;

public class CommunicationException extends RuntimeException
{
	public CommunicationException(String message)
	{
		super(message);
	}
}
