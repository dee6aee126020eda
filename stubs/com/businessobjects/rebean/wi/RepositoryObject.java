// Stand-in for the report server SDK: the base of every object read from a server's file (stubs/repository), which wraps its element.
package com.businessobjects.rebean.wi;

import java.util.ArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RepositoryObject
{
	/**
	 * The element in the file; null for a part that the file leaves out, which is then empty
	 */
	protected Element element;

	/**
	 * The object of an element, of the class that its tag names, or of the element that a Ref names
	 * by its ID; null for a tag that names no class
	 */
	public static Object of(Element element)
	{
		if (element.getTagName().equals("Ref"))
			element = find(element, element.getAttribute("to"));
		try
		{
			return as(element, Class.forName(RepositoryObject.class.getPackageName() + "." + element.getTagName()));
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * The object of that class for an element, made once, so that an element gives the same object each time
	 */
	public static Object as(Element element, Class type)
	{
		Object object = element == null ? null : element.getUserData(type.getName());
		if (object == null)
		{
			try
			{
				object = type.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalArgumentException(e);
			}
			((RepositoryObject) object).element = element;
			if (element != null)
				element.setUserData(type.getName(), object, null);
		}
		return object;
	}

	/**
	 * The element of that ID, looked for in the document of the element first, then in the whole file
	 */
	protected static Element find(Element from, String id)
	{
		Element scope = from;
		while (!scope.getTagName().equals("Document") && scope.getParentNode() instanceof Element)
			scope = (Element) scope.getParentNode();
		Element[] scopes = {scope, from.getOwnerDocument().getDocumentElement()};
		for (int i = 0; i < scopes.length; i++)
		{
			NodeList all = scopes[i].getElementsByTagName("*");
			for (int j = 0; j < all.getLength(); j++)
			{
				if (id.equals(((Element) all.item(j)).getAttribute("ID")))
					return (Element) all.item(j);
			}
		}
		throw new IllegalArgumentException("The server's file has no element of ID " + id);
	}

	/**
	 * The value of an attribute; null when the file gives none
	 */
	protected String attr(String name)
	{
		return element == null || !element.hasAttribute(name) ? null : element.getAttribute(name);
	}

	protected boolean flag(String name)
	{
		return "true".equals(attr(name));
	}

	/**
	 * The constant of that class that an attribute names; null when the file gives none
	 */
	protected Object constant(Class type, String name)
	{
		String value = attr(name);
		try
		{
			return value == null ? null : type.getField(value).get(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(value + " is no " + type.getSimpleName());
		}
	}

	/**
	 * The object that an attribute names by its ID; null when the file gives none
	 */
	protected Object ref(String name)
	{
		String id = attr(name);
		return id == null ? null : of(find(element, id));
	}

	private ArrayList elements()
	{
		ArrayList elements = new ArrayList();
		for (Node node = element == null ? null : element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node instanceof Element)
				elements.add(node);
		}
		return elements;
	}

	/**
	 * The objects of the child elements that are of that class, in the file's order
	 */
	protected ArrayList children(Class type)
	{
		ArrayList children = new ArrayList();
		for (Object child : elements())
		{
			Object object = of((Element) child);
			if (type.isInstance(object))
				children.add(object);
		}
		return children;
	}

	protected Object child(Class type)
	{
		ArrayList children = children(type);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * The child of that class whose attribute holds the value; an empty one when the file leaves it out
	 */
	protected Object part(Class type, String name, String value)
	{
		for (Object child : children(type))
		{
			if (value.equals(((RepositoryObject) child).element.getAttribute(name)))
				return child;
		}
		return as(null, type);
	}

	/**
	 * The child element of that tag, as an object of that class; null when the file gives none
	 */
	protected Object tagged(String tag, Class type)
	{
		for (Object child : elements())
		{
			if (((Element) child).getTagName().equals(tag))
				return as((Element) child, type);
		}
		return null;
	}
}
