// Stand-in for the outside knowledge-base library, which no registry serves: a slot (variable or
// role) of a class.
package arom.kr.model;

public interface Slot extends NamedEntity
{
}
