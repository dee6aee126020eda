// Replacement of the model SDK: checks a model before it is handed on.
package MITI.sdk.validation;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.util.Log;
import MITI.util.Message;

import java.util.ArrayList;

public class MIRValidation
{
	public static final byte VALID_DEBUG = 4;

	/**
	 * Every package, classifier and feature reachable from the model must have a name
	 *
	 * @return true when there was no error
	 */
	public static boolean validate(MIRModel model, byte level, Log log)
	{
		boolean valid = true;
		ArrayList objects = MIRObject.reachable(model);
		for (int i = 0; i < objects.size(); i++)
		{
			MIRObject object = (MIRObject) objects.get(i);
			boolean named = object.getName() != null && !object.getName().isEmpty();
			if (!named && (object instanceof MIRDesignPackage || object instanceof MIRClassifier || object instanceof MIRFeature))
			{
				log.addMessage(new Message(object.getClass().getSimpleName() + " " + (i + 1) + " has no name", (byte) 3, level));
				valid = false;
			}
		}
		return valid;
	}
}
