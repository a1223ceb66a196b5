// Stand-in for the outside knowledge-base library, which no registry serves: an instance of an
// association, linking one object per role.
package arom.kr.model;

public interface AMTuple extends AMInstance
{
	Link getLink();
}
