// Stand-in for the report server SDK: where sessions start.
package com.crystaldecisions.sdk.framework;

public class CrystalEnterprise
{
	public static ISessionMgr getSessionMgr()
	{
		return new ISessionMgr();
	}
}
