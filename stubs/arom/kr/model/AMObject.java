// Stand-in for the outside knowledge-base library, which no registry serves: a named object, an
// instance of a class.
package arom.kr.model;

import java.util.Iterator;

public interface AMObject extends AMInstance, NamedEntity
{
	/** Tuples of the association (or one of its sub-associations) where this object plays the role. */
	Iterator tuples(AMAssociation association, AMRole role);

	/** Names of the slots of the object's class. */
	String[] getFields();

	/**
	 * Value of a slot; UnknownValueException when it has none, NoSuchElementException when the
	 * class has no such slot.
	 */
	Object getFieldValue(String field);
}
