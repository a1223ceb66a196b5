// Stand-in for the outside knowledge-base library, which no registry serves: the default value a
// slot gives when an instance stores none.
package arom.kr.model;

public class DefaultValue
{
	private final Object value_;

	public DefaultValue(Object value)
	{
		value_ = value;
	}

	public Object getValue()
	{
		return value_;
	}
}
