// Stand-in for the outside knowledge-base library, which no registry serves: the type of a
// variable.
package romans.arom.kr.model;

import arom.kr.model.type.CType;

public class RType
{
	private final CType ctype_;

	RType(CType ctype)
	{
		ctype_ = ctype;
	}

	public CType getCType()
	{
		return ctype_;
	}
}
