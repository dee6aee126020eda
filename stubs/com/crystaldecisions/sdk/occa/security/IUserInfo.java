// Stand-in for the report server SDK: what the server knows of the signed-in user.
package com.crystaldecisions.sdk.occa.security;

public class IUserInfo
{
	private int passwordExpiry;

	public IUserInfo(int passwordExpiry)
	{
		this.passwordExpiry = passwordExpiry;
	}

	/**
	 * The account's password expiry; 0 for an expired password
	 */
	public int getPasswordExpiry()
	{
		return passwordExpiry;
	}
}
