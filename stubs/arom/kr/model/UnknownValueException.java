// Stand-in for the outside knowledge-base library, which no registry serves: thrown when a slot has no value and none can be inferred.
package arom.kr.model;

public class UnknownValueException extends RuntimeException
{
	public UnknownValueException(String message)
	{
		super(message);
	}
}
