// Stand-in for the outside knowledge-base library, which no registry serves: a class of the
// knowledge base, with its superclass, its variables (slots) and its own instances; objects are
// made as the Java class the schema names for it.
package romans.arom.kr.model;

import arom.kr.model.AMClass;
import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.EntityCreationException;
import arom.kr.model.Slot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RAMClass implements AMClass
{
	private final RKnowledgeBase kb_;
	private final String name_;
	private final RAMClass super_;
	private final Class<?> javaClass_;
	private final List<RVariable> variables_ = new ArrayList<RVariable>();
	private final Set<AMInstance> extent_ = new LinkedHashSet<AMInstance>();

	RAMClass(RKnowledgeBase kb, String name, RAMClass superClass, Class<?> javaClass)
	{
		kb_ = kb;
		name_ = name;
		super_ = superClass;
		javaClass_ = javaClass;
	}

	public String getName()
	{
		return name_;
	}

	public String toString()
	{
		return name_;
	}

	/** True for a strict (transitive) superclass. */
	public boolean isSpecializationOf(AMClass other)
	{
		for (RAMClass c = super_; c != null; c = c.super_)
		{
			if (c == other)
				return true;
		}
		return false;
	}

	public boolean contains(AMInstance instance)
	{
		if (instance == null || !(instance.isA() instanceof RAMClass))
			return false;
		RAMClass c = (RAMClass) instance.isA();
		return (c == this || c.isSpecializationOf(this)) && c.extent_.contains(instance);
	}

	/**
	 * Makes an object of this class, or returns the object of this class that already bears the
	 * name.
	 * @throws EntityCreationException if the name is empty or taken by an object of another class,
	 *         or the Java class cannot be made.
	 */
	public AMObject createObject(String name)
	{
		if (name == null || name.isEmpty())
			throw new EntityCreationException("an object needs a name");
		AMObject old = kb_.lookupObject(name);
		if (old != null)
		{
			if (contains(old))
				return old;
			throw new EntityCreationException(name + " already names a " + old.isA().getName());
		}
		RAMObject o;
		try
		{
			o = (RAMObject) javaClass_.getConstructor(String.class, RAMClass.class).newInstance(name, this);
		}
		catch (ReflectiveOperationException | ClassCastException ex)
		{
			throw new EntityCreationException("cannot make a " + name_ + " as " + javaClass_.getName() + ": " + ex);
		}
		register(o);
		return o;
	}

	public AMObject lookupObject(String name)
	{
		AMObject o = kb_.lookupObject(name);
		return contains(o) ? o : null;
	}

	/** Instances of this class and of every subclass. */
	public Iterator instances()
	{
		List<AMInstance> all = new ArrayList<AMInstance>();
		for (RAMClass c : kb_.allClasses())
		{
			if (c == this || c.isSpecializationOf(this))
				all.addAll(c.extent_);
		}
		return all.iterator();
	}

	/** Variable of this class or of a superclass, or null. */
	public RVariable lookupVariable(String name)
	{
		for (RVariable v : variables_)
		{
			if (v.getName().equals(name))
				return v;
		}
		return super_ == null ? null : super_.lookupVariable(name);
	}

	public Slot lookupSlot(String name)
	{
		return lookupVariable(name);
	}

	// Machinery.

	RKnowledgeBase getKB()
	{
		return kb_;
	}

	RAMClass getSuperClass()
	{
		return super_;
	}

	Class<?> getJavaClass()
	{
		return javaClass_;
	}

	void addVariable(RVariable v)
	{
		variables_.add(v);
	}

	/** Variables of the superclasses first, then this class's own. */
	List<RVariable> allVariables()
	{
		List<RVariable> all = super_ == null ? new ArrayList<RVariable>() : super_.allVariables();
		all.addAll(variables_);
		return all;
	}

	/** Enters a new object in this class's extent and in the base. */
	void register(RAMObject o)
	{
		extent_.add(o);
		kb_.addObject(o);
	}

	/** Instances of this class itself, subclasses left out. */
	List<AMInstance> ownInstances()
	{
		return new ArrayList<AMInstance>(extent_);
	}

	boolean hasOwn(AMInstance i)
	{
		return extent_.contains(i);
	}

	void addToExtent(AMInstance i)
	{
		extent_.add(i);
	}

	void removeFromExtent(AMInstance i)
	{
		extent_.remove(i);
	}
}
