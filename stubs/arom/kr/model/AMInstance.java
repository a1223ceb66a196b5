// Stand-in for the outside knowledge-base library, which no registry serves: an object or tuple
// of the knowledge base.
package arom.kr.model;

import java.util.List;

public interface AMInstance extends AMEntity
{
	AMClass isA();

	/**
	 * Path navigation. The exception type is left open so that implementors may declare their own
	 * checked selector exception.
	 */
	<E extends Exception> List<AMInstance> browse(String selector) throws E;

	/** Removes the instance from the knowledge base; deleting twice does nothing more. */
	void delete();
}
