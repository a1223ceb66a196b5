// Stand-in for the outside knowledge-base library, which no registry serves: thrown when an object or tuple cannot be created.
package arom.kr.model;

public class EntityCreationException extends RuntimeException
{
	public EntityCreationException(String message)
	{
		super(message);
	}
}
