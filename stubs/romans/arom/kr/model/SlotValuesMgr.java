// Stand-in for the outside knowledge-base library, which no registry serves: maps a data type to
// the category under which instances store its values.
package romans.arom.kr.model;

import arom.kr.model.type.CType;

public class SlotValuesMgr
{
	private SlotValuesMgr()
	{
	}

	public static int getValuesCategoryFor(CType type)
	{
		return type.ordinal();
	}
}
