// Stand-in for the outside knowledge-base library, which no registry serves: an entity with a name.
package arom.kr.model;

public interface NamedEntity extends AMEntity
{
	String getName();
}
