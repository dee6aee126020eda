// Replacement of the model SDK: the base of every model object, which keeps its values by name and its links by role.
package MITI.sdk;

import MITI.util.MIRIterator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class MIRObject implements Serializable
{
	private LinkedHashMap values = new LinkedHashMap();
	private LinkedHashMap links = new LinkedHashMap();

	/**
	 * Each class has its own number
	 */
	public abstract short getElementType();

	public LinkedHashMap getValues()
	{
		return values;
	}

	public LinkedHashMap getLinks()
	{
		return links;
	}

	public Object get(String name)
	{
		return values.get(name);
	}

	public void set(String name, Object value)
	{
		values.put(name, value);
	}

	/**
	 * The objects linked in a role (an empty list when there are none)
	 */
	public ArrayList list(String role)
	{
		ArrayList list = (ArrayList) links.get(role);
		return list == null ? new ArrayList() : list;
	}

	/**
	 * Links the other object in a role, and this object in the other end's role; a link already there is kept once
	 */
	protected boolean link(String role, MIRObject other, String otherRole)
	{
		add(role, other);
		other.add(otherRole, this);
		return true;
	}

	private void add(String role, MIRObject other)
	{
		ArrayList list = list(role);
		if (!list.contains(other))
			list.add(other);
		links.put(role, list);
	}

	/**
	 * Removes every link between this object and the other, on both ends
	 */
	protected void unlink(MIRObject other)
	{
		for (Object list : links.values())
			((ArrayList) list).remove(other);
		for (Object list : other.links.values())
			((ArrayList) list).remove(this);
	}

	protected MIRObject first(String role)
	{
		ArrayList list = list(role);
		return list.isEmpty() ? null : (MIRObject) list.get(0);
	}

	protected MIRObject named(String role, String name)
	{
		for (Object object : list(role))
		{
			if (Objects.equals(name, ((MIRObject) object).getName()))
				return (MIRObject) object;
		}
		return null;
	}

	protected MIRIterator iterator(String role)
	{
		return new MIRIterator(list(role));
	}

	public String getName()
	{
		return (String) get("Name");
	}

	public void setName(String name)
	{
		set("Name", name);
	}

	public void setDescription(String description)
	{
		set("Description", description);
	}

	public void setPhysicalName(String physicalName)
	{
		set("PhysicalName", physicalName);
	}

	/**
	 * Unlinks the object from everything that it is linked to
	 */
	public void recursiveDelete(boolean recursive)
	{
		for (Object list : new ArrayList(links.values()))
		{
			for (Object other : new ArrayList((ArrayList) list))
				unlink((MIRObject) other);
		}
	}

	/**
	 * Every object reachable from the root through links, the root first, each once, in the order of the links
	 */
	public static ArrayList reachable(MIRObject root)
	{
		ArrayList found = new ArrayList();
		found.add(root);
		for (int i = 0; i < found.size(); i++)
		{
			for (Object list : ((MIRObject) found.get(i)).links.values())
			{
				for (Object other : (ArrayList) list)
				{
					if (!found.contains(other))
						found.add(other);
				}
			}
		}
		return found;
	}

	/**
	 * The name when no object of the iterator has it, else the name, the prefix, the smallest free number from 1 and the suffix
	 */
	public static String getUniqueName(String name, MIRIterator iterator, String prefix, String suffix)
	{
		ArrayList names = new ArrayList();
		while (iterator.hasNext())
			names.add(((MIRObject) iterator.next()).getName());
		String uniqueName = name;
		for (int i = 1; names.contains(uniqueName); i++)
			uniqueName = name + prefix + i + suffix;
		return uniqueName;
	}
}
