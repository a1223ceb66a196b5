// Stand-in for the outside knowledge-base library, which no registry serves: a knowledge base,
// its schema (classes, associations) and its content (objects, tuples).
package arom.kr.model;

import arom.kr.model.type.CType;

import java.util.Iterator;

public interface KnowledgeBase extends NamedEntity
{
	/** Object of any class with that name, or null. */
	AMObject lookupObject(String name);

	AMClass lookupClass(String name);

	AMAssociation lookupAssociation(String name);

	/** Class, association or object with that name, or null. */
	NamedEntity lookupEntity(String name);

	Structure lookupStructure(String name);

	Structure lookupStructure(Class<?> kind, String name);

	/** Removes every object and tuple; the schema stays. */
	void clearInstances();

	Iterator<AMClass> classes();

	/** Every object. */
	Iterator objects();

	AMEntity getContainer();

	CType getCType(String name);

	Documentation getDocumentation();

	String getFQName();

	int getIdentifier();

	NameSpace getNameSpace();

	void isValidName(String name) throws InvalidNameException;
}
