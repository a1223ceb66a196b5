// Stand-in for the outside knowledge-base library, which no registry serves: thrown when a value does not fit the slot's type.
package arom.kr.model;

public class InvalidValueException extends RuntimeException
{
	public InvalidValueException(String message)
	{
		super(message);
	}
}
