// Stand-in for the report server SDK: thrown when the server can't do what is asked, such as generate a query's SQL.
package com.businessobjects.rebean.wi;

public class ServerException extends RuntimeException
{
	public ServerException(String message)
	{
		super(message);
	}
}
