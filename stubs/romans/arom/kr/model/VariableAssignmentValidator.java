// Stand-in for the outside knowledge-base library, which no registry serves: checks that a value
// fits a variable's declared type.
package romans.arom.kr.model;

public class VariableAssignmentValidator
{
	private VariableAssignmentValidator()
	{
	}

	public static boolean validate(RVariableDescriptor descriptor, Object value)
	{
		return descriptor.getType().getCType().accepts(value);
	}
}
