// Stand-in for the outside knowledge-base library, which no registry serves: a procedure that
// computes a slot value for an instance.
package arom.kr.model;

public interface Attachment
{
	Object runAttachmentFor(AMObject instance);
}
