// Replacement of the model SDK: a package of model elements.
package MITI.sdk;

import MITI.util.MIRIterator;

public class MIRDesignPackage extends MIRModelElement
{
	public short getElementType()
	{
		return 2;
	}

	public boolean addChildPackage(MIRDesignPackage childPackage)
	{
		return link("ChildPackage", childPackage, "ParentPackage");
	}

	public boolean addParentPackage(MIRDesignPackage parentPackage)
	{
		return parentPackage.addChildPackage(this);
	}

	/**
	 * Adds nothing and returns false when an element of the same name is already there
	 */
	public boolean addModelElement(MIRModelElement element)
	{
		return named("ModelElement", element.getName()) == null && link("ModelElement", element, "DesignPackage");
	}

	public MIRIterator getModelElementIterator()
	{
		return iterator("ModelElement");
	}

	public boolean addTransformationTask(MIRTransformationTask task)
	{
		return link("TransformationTask", task, "DesignPackage");
	}
}
