// Stand-in for the outside knowledge-base library, which no registry serves: a role of an
// association and the class its players belong to.
package romans.arom.kr.model;

import arom.kr.model.AMRole;

public class RRole implements AMRole
{
	private final String name_;
	private final RAMClass range_;

	RRole(String name, RAMClass range)
	{
		name_ = name;
		range_ = range;
	}

	public String getName()
	{
		return name_;
	}

	public String toString()
	{
		return name_;
	}

	RAMClass getRange()
	{
		return range_;
	}
}
