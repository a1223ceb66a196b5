// Stand-in for the outside knowledge-base library, which no registry serves: a knowledge base that
// holds its classes and associations (the schema) and its objects (the content), names being
// unique across the base.
package romans.arom.kr.model;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMClass;
import arom.kr.model.AMEntity;
import arom.kr.model.AMObject;
import arom.kr.model.Documentation;
import arom.kr.model.InvalidNameException;
import arom.kr.model.KnowledgeBase;
import arom.kr.model.NameSpace;
import arom.kr.model.NamedEntity;
import arom.kr.model.Structure;
import arom.kr.model.type.CType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RKnowledgeBase implements KnowledgeBase
{
	private static int lastIdentifier_ = 0;

	private final String name_;
	private final int identifier_;
	private final Map<String, RAMClass> classes_ = new LinkedHashMap<String, RAMClass>();
	private final Map<String, RAMObject> objects_ = new LinkedHashMap<String, RAMObject>();
	private int lastVariableIndex_ = -1;

	public RKnowledgeBase(String name)
	{
		name_ = name;
		synchronized (RKnowledgeBase.class)
		{
			identifier_ = ++lastIdentifier_;
		}
	}

	public String getName()
	{
		return name_;
	}

	public String getFQName()
	{
		return name_;
	}

	public int getIdentifier()
	{
		return identifier_;
	}

	/** A knowledge base of this stand-in is contained in nothing. */
	public AMEntity getContainer()
	{
		return null;
	}

	/** This stand-in keeps no documentation. */
	public Documentation getDocumentation()
	{
		return null;
	}

	/** This stand-in keeps no name spaces. */
	public NameSpace getNameSpace()
	{
		return null;
	}

	/** This stand-in keeps no structures. */
	public Structure lookupStructure(String name)
	{
		return null;
	}

	/** This stand-in keeps no structures. */
	public Structure lookupStructure(Class<?> kind, String name)
	{
		return null;
	}

	public CType getCType(String name)
	{
		return CType.forName(name);
	}

	public void isValidName(String name) throws InvalidNameException
	{
		if (name == null || name.isEmpty())
			throw new InvalidNameException("a name may not be empty");
	}

	public AMObject lookupObject(String name)
	{
		return objects_.get(name);
	}

	public AMClass lookupClass(String name)
	{
		return classes_.get(name);
	}

	public AMAssociation lookupAssociation(String name)
	{
		RAMClass c = classes_.get(name);
		return c instanceof RAMAssociation ? (RAMAssociation) c : null;
	}

	public NamedEntity lookupEntity(String name)
	{
		NamedEntity e = classes_.get(name);
		return e != null ? e : objects_.get(name);
	}

	public Iterator<AMClass> classes()
	{
		return new ArrayList<AMClass>(classes_.values()).iterator();
	}

	public Iterator objects()
	{
		return new ArrayList<AMObject>(objects_.values()).iterator();
	}

	/** Deletes every object, and with them every tuple; the classes and associations stay. */
	public void clearInstances()
	{
		for (RAMObject o : new ArrayList<RAMObject>(objects_.values()))
			o.delete();
	}

	public String toString()
	{
		return name_;
	}

	// Machinery for the schema reader, the classes and the objects.

	List<RAMClass> allClasses()
	{
		return new ArrayList<RAMClass>(classes_.values());
	}

	void addClass(RAMClass c)
	{
		classes_.put(c.getName(), c);
	}

	int nextVariableIndex()
	{
		return ++lastVariableIndex_;
	}

	void addObject(RAMObject o)
	{
		objects_.put(o.getName(), o);
	}

	void removeObject(RAMObject o)
	{
		if (objects_.get(o.getName()) == o)
			objects_.remove(o.getName());
	}
}
