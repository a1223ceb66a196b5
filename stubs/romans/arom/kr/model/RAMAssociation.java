// Stand-in for the outside knowledge-base library, which no registry serves: an association, a
// class of tuples whose roles (inherited from the super-association, possibly narrowed) each
// take one object; tuples are made as the Java class the schema names for it.
package romans.arom.kr.model;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMObject;
import arom.kr.model.AMRole;
import arom.kr.model.AMTuple;
import arom.kr.model.EntityCreationException;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class RAMAssociation extends RAMClass implements AMAssociation
{
	private final List<RRole> roles_ = new ArrayList<RRole>();

	RAMAssociation(RKnowledgeBase kb, String name, RAMAssociation superAssociation, Class<?> javaClass)
	{
		super(kb, name, superAssociation, javaClass);
	}

	public AMRole lookupRole(String name)
	{
		for (RRole r : roles_)
		{
			if (r.getName().equals(name))
				return r;
		}
		return getSuperClass() == null ? null : ((RAMAssociation) getSuperClass()).lookupRole(name);
	}

	/** A role, else a variable. */
	public Slot lookupSlot(String name)
	{
		AMRole r = lookupRole(name);
		return r != null ? r : super.lookupSlot(name);
	}

	/** Associations make tuples, not objects. */
	public AMObject createObject(String name)
	{
		throw new EntityCreationException(getName() + " is an association");
	}

	/**
	 * Makes a tuple whose players are taken from the link by role name and registers it with
	 * each of them.
	 * @throws EntityCreationException if a role has no player, or one outside the role's range.
	 */
	public AMTuple createTuple(Link link)
	{
		checkPlayers(link::get);
		RAMTuple t;
		try
		{
			t = (RAMTuple) getJavaClass().getConstructor(RAMAssociation.class, Link.class).newInstance(this, link);
		}
		catch (ReflectiveOperationException | ClassCastException ex)
		{
			throw new EntityCreationException("cannot make a " + getName() + " as " + getJavaClass().getName() + ": " + ex);
		}
		register(t);
		return t;
	}

	// Machinery.

	void addRole(RRole r)
	{
		roles_.add(r);
	}

	/** Roles of the super-associations, each replaced by its narrowed form where redeclared, then new ones. */
	List<RRole> allRoles()
	{
		List<RRole> all = getSuperClass() == null ? new ArrayList<RRole>()
				: ((RAMAssociation) getSuperClass()).allRoles();
		for (RRole r : roles_)
		{
			int i = 0;
			while (i < all.size() && !all.get(i).getName().equals(r.getName()))
				i++;
			if (i < all.size())
				all.set(i, r);
			else
				all.add(r);
		}
		return all;
	}

	/**
	 * @throws EntityCreationException if a role has no player, or one outside the role's range.
	 */
	void checkPlayers(Function<String, Object> playerOf)
	{
		for (RRole r : allRoles())
		{
			Object p = playerOf.apply(r.getName());
			if (!(p instanceof RAMObject) || !r.getRange().contains((RAMObject) p))
				throw new EntityCreationException("role " + r.getName() + " of " + getName()
						+ " needs a " + r.getRange().getName() + ", not " + p);
		}
	}

	/** Enters a new tuple in the extent and in the tuple set of each player. */
	void register(RAMTuple t)
	{
		addToExtent(t);
		for (Object p : t.getRolesMap().values())
			((RAMObject) p).addInReferencedList(t);
	}
}
