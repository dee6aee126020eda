// Replacement of the model SDK: an iterator over model objects.
package MITI.util;

import java.util.ArrayList;
import java.util.Iterator;

public class MIRIterator
{
	private Iterator iterator;

	public MIRIterator(ArrayList list)
	{
		iterator = list.iterator();
	}

	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	public Object next()
	{
		return iterator.next();
	}
}
