// Stand-in for the report server SDK: a session signed in to a server, which gives its services.
package com.crystaldecisions.sdk.framework;

import com.businessobjects.rebean.wi.RepositoryObject;
import com.businessobjects.rebean.wi.ReportEngine;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;

import org.w3c.dom.Element;

public class IEnterpriseSession
{
	private Element server;
	private Element account;

	IEnterpriseSession(Element server, Element account)
	{
		this.server = server;
		this.account = account;
	}

	public IUserInfo getUserInfo()
	{
		return new IUserInfo(Integer.parseInt(account.getAttribute("passwordExpiry")));
	}

	public Object getService(String name) throws SDKException
	{
		return getService("", name);
	}

	/**
	 * @throws SDKException for a service other than InfoStore and WebiReportEngine
	 */
	public Object getService(String serverName, String name) throws SDKException
	{
		if (name.equals("InfoStore"))
			return new IInfoStore();
		if (name.equals("WebiReportEngine"))
			return RepositoryObject.as(server, ReportEngine.class);
		throw new SDKException("No service " + name);
	}

	public void logoff()
	{
		server = null;
		account = null;
	}
}
