// Stand-in for the outside knowledge-base library, which no registry serves: entry point to the
// knowledge-base system.
package arom;

public class AromSetUp
{
	private static final AromSystem SYSTEM = new AromSystem();

	private AromSetUp()
	{
	}

	public static AromSystem getAromSystem()
	{
		return SYSTEM;
	}
}
