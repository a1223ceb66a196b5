// Stand-in for the outside knowledge-base library, which no registry serves: thrown when an inferred slot value is invalid.
package arom.kr.model;

public class InferenceException extends RuntimeException
{
	public InferenceException(Throwable cause)
	{
		super(cause);
	}
}
