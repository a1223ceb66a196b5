// Stand-in for the outside knowledge-base library, which no registry serves: only named as a
// return type by the project.
package arom.kr.model;

public interface NameSpace extends AMEntity
{
}
