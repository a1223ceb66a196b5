// Stand-in for the outside knowledge-base library, which no registry serves: a variable (slot) of
// a class, with the index under which instances store its value.
package romans.arom.kr.model;

import arom.kr.model.Slot;

public class RVariable implements Slot
{
	private final String name_;
	private final int index_;
	private final RVariableDescriptor descriptor_;

	RVariable(String name, int index, RVariableDescriptor descriptor)
	{
		name_ = name;
		index_ = index;
		descriptor_ = descriptor;
	}

	public String getName()
	{
		return name_;
	}

	public String toString()
	{
		return name_;
	}

	public int getIndex()
	{
		return index_;
	}

	/** Type and inference of the variable; subclasses of the declaring class see the same. */
	public RVariableDescriptor getVariableDescriptionFor(RAMClass cls)
	{
		return descriptor_;
	}
}
