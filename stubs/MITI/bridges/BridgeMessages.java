// Replacement of the model SDK: the numbered messages of a bridge, which it sends to a log.
package MITI.bridges;

import MITI.util.Log;
import MITI.util.Message;

import java.text.MessageFormat;
import java.util.ArrayList;

public class BridgeMessages
{
	public static class BridgeMessageId
	{
		private int index;
	}

	/**
	 * Numbers the message ids in order, and keeps their texts in messages
	 */
	public static class BridgeMessageArray
	{
		public ArrayList messages = new ArrayList();

		public BridgeMessageArray(Object[][] idsAndTexts)
		{
			for (int i = 0; i < idsAndTexts.length; i++)
			{
				((BridgeMessageId) idsAndTexts[i][0]).index = i;
				messages.add(idsAndTexts[i][1]);
			}
		}
	}

	private int offset;
	private ArrayList texts;
	private Log log;

	/**
	 * Message i has the number offset + i
	 */
	public BridgeMessages(int offset, ArrayList texts)
	{
		this.offset = offset;
		this.texts = texts;
	}

	public void setLog(Log log)
	{
		this.log = log;
	}

	public void log(BridgeMessageId id, byte severity)
	{
		log(id, new Object[0], severity);
	}

	public void log(BridgeMessageId id, String argument, byte severity)
	{
		log(id, new Object[] {argument}, severity);
	}

	public void log(BridgeMessageId id, String argument0, String argument1, byte severity)
	{
		log(id, new Object[] {argument0, argument1}, severity);
	}

	/**
	 * The arguments fill {0} and {1} of the message's text
	 */
	private void log(BridgeMessageId id, Object[] arguments, byte severity)
	{
		log.addMessage(new Message(offset + id.index, MessageFormat.format((String) texts.get(id.index), arguments), severity));
	}
}
