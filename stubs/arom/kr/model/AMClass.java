// Stand-in for the outside knowledge-base library, which no registry serves: a class of objects.
package arom.kr.model;

import java.util.Iterator;

public interface AMClass extends NamedEntity
{
	/** True while the instance belongs to this class (or a subclass) and is not deleted. */
	boolean contains(AMInstance instance);

	AMObject createObject(String name);

	/** Object of this class (or a subclass) with that name, or null. */
	AMObject lookupObject(String name);

	/** Every instance of the class and of its subclasses. */
	Iterator instances();
}
