// Stand-in for the report server SDK: signs in to a server, whose content is the file <bo.repository>/<server>.xml.
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ISessionMgr
{
	/**
	 * @throws SDKException for an unknown authentication, a server with no file, or a wrong user name or password
	 */
	public IEnterpriseSession logon(String user, String password, String server, String authentication) throws SDKException
	{
		// Only these two names pass here; the real SDK also accepts others, such as secWinAD.
		if (!authentication.equals("secEnterprise") && !authentication.equals("secLDAP"))
			throw new SDKException("Unknown authentication " + authentication);
		File file = new File(System.getProperty("bo.repository", "stubs/repository"), server + ".xml");
		if (!file.isFile())
			throw new SDKException("The server " + server + " can't be reached");
		Element root;
		try
		{
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new SDKException("The server " + server + " can't be read: " + e.getMessage());
		}
		NodeList accounts = root.getElementsByTagName("Account");
		for (int i = 0; i < accounts.getLength(); i++)
		{
			Element account = (Element) accounts.item(i);
			if (account.getAttribute("name").equals(user) && account.getAttribute("password").equals(password))
				return new IEnterpriseSession(root, account);
		}
		throw new SDKException("Wrong user name or password for " + user + " on " + server);
	}
}
