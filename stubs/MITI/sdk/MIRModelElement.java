// Replacement of the model SDK: an object that a design package holds.
package MITI.sdk;

public abstract class MIRModelElement extends MIRObject
{
	public void setDesignLevel(byte designLevel)
	{
		set("DesignLevel", designLevel);
	}

	public void setUserDefined(boolean userDefined)
	{
		set("UserDefined", userDefined);
	}

	/**
	 * Takes the element out of its package
	 */
	public void removeDesignPackage()
	{
		MIRObject designPackage;
		while ((designPackage = first("DesignPackage")) != null)
			unlink(designPackage);
	}
}
