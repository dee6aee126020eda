// Replacement of the model SDK: the exception of the model SDK.
package MITI;

public class MIRException extends Exception
{
}
