// Stand-in for the outside knowledge-base library, which no registry serves: thrown when a text cannot name an entity.
package arom.kr.model;

public class InvalidNameException extends Exception
{
	public InvalidNameException(String message)
	{
		super(message);
	}
}
