// Replacement of the model SDK: what an import bridge offers its host.
package MITI.bridges.javabridge;

import MITI.bridges.BridgeMessages;
import MITI.sdk.MIRModel;
import MITI.util.Log;

import java.util.ArrayList;

public interface JavaImportBridge
{
	MIRModel run(ArrayList options, BridgeMessages messages, Log log);

	ArrayList getMessages();
}
