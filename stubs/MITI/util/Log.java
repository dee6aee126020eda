// Replacement of the model SDK: where a bridge sends its messages.
package MITI.util;

public interface Log
{
	void addMessage(Message message);
}
