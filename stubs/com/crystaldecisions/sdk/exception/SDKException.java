// Stand-in for the report server SDK: thrown when signing in or taking a service fails.
package com.crystaldecisions.sdk.exception;

public class SDKException extends Exception
{
	public SDKException(String message)
	{
		super(message);
	}
}
