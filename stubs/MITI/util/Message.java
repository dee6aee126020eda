// Replacement of the model SDK: a message of a log, with its number, text and severity (1 a status, 3 an error).
package MITI.util;

public class Message
{
	private int number;
	private String text;
	private byte severity;
	private byte level;

	public Message(String text, byte severity, byte level)
	{
		this.text = text;
		this.severity = severity;
		this.level = level;
	}

	public Message(int number, String text, byte severity)
	{
		this(text, severity, (byte) 1);
		this.number = number;
	}

	public int getNumber()
	{
		return number;
	}

	public String getText()
	{
		return text;
	}

	public byte getSeverity()
	{
		return severity;
	}
}
