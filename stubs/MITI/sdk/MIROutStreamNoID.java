// Replacement of the model SDK: a stream that writes model objects in Java serialization.
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class MIROutStreamNoID extends ObjectOutputStream
{
	public MIROutStreamNoID(OutputStream stream) throws IOException
	{
		super(stream);
	}
}
