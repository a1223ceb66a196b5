// Stand-in for the outside knowledge-base library, which no registry serves: root of every
// knowledge-base entity.
package arom.kr.model;

public interface AMEntity
{
}
