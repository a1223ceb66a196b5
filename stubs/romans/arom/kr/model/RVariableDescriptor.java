// Stand-in for the outside knowledge-base library, which no registry serves: the declared type of
// a variable and how a missing value is inferred.
package romans.arom.kr.model;

public class RVariableDescriptor
{
	private final RType type_;
	private final RInference inference_;

	RVariableDescriptor(RType type, RInference inference)
	{
		type_ = type;
		inference_ = inference;
	}

	public RType getType()
	{
		return type_;
	}

	/** Null when the variable has nothing to infer a missing value from. */
	public RInference getInference()
	{
		return inference_;
	}
}
