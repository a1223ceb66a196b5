// Stand-in for the outside knowledge-base library, which no registry serves: a role of an
// association.
package arom.kr.model;

public interface AMRole extends Slot
{
}
