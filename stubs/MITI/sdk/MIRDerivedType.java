// Replacement of the model SDK: a data type derived from a base type.
package MITI.sdk;

public class MIRDerivedType extends MIRType
{
	public short getElementType()
	{
		return 10;
	}

	public boolean addDerivedFromConcreteType(MIRBaseType baseType)
	{
		return link("DerivedFromConcreteType", baseType, "DerivedType");
	}

	public void setNativeDataType(String nativeDataType)
	{
		set("NativeDataType", nativeDataType);
	}
}
