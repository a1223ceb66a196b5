// Stand-in for the outside knowledge-base library, which no registry serves: a class of tuples
// with named roles.
package arom.kr.model;

public interface AMAssociation extends AMClass
{
	/** Role by name, inherited roles included; null if none. */
	AMRole lookupRole(String name);

	AMTuple createTuple(Link link);
}
