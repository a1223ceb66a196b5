// Stand-in for the outside knowledge-base library, which no registry serves: thrown when a class has no slot (or role) of that name.
package arom.kr.model;

public class NoSuchEntityException extends RuntimeException
{
	public NoSuchEntityException(String message)
	{
		super(message);
	}
}
