// Stand-in for the outside knowledge-base library, which no registry serves: a tuple of an
// association, holding one object per role.
package romans.arom.kr.model;

import arom.kr.model.AMObject;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import java.util.HashMap;
import java.util.Map;

public abstract class RAMTuple implements arom.kr.model.AMTuple
{
	private RAMAssociation isA_;
	private HashMap<String, Object> roles_ = new HashMap<String, Object>();

	protected RAMTuple()
	{
	}

	/** Takes, for each role of the association, the link's player of that role. */
	public RAMTuple(RAMAssociation association, Link link)
	{
		isA_ = association;
		for (RRole r : association.allRoles())
			roles_.put(r.getName(), link.get(r.getName()));
	}

	/** The tuples of this stand-in's schemas have no slots of their own, so values are not kept. */
	public RAMTuple(RAMAssociation association, InstanceValues values, HashMap<String, Object> roles)
	{
		isA_ = association;
		roles_ = roles;
	}

	public RAMAssociation isA()
	{
		return isA_;
	}

	/** The live role-to-player map. */
	public Map<String, Object> getRolesMap()
	{
		return roles_;
	}

	public Link getLink()
	{
		String[] roles = roles_.keySet().toArray(new String[roles_.size()]);
		AMObject[] players = new AMObject[roles.length];
		for (int i = 0; i < roles.length; i++)
			players[i] = (AMObject) roles_.get(roles[i]);
		return new Link(roles, players);
	}

	/** Called after a role changed player; does nothing here. */
	protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
	{
	}

	/** Removes the tuple from its association and from its players; then does nothing. */
	public void delete()
	{
		if (isA_ == null || !isA_.hasOwn(this))
			return;
		isA_.removeFromExtent(this);
		for (Object p : roles_.values())
			((RAMObject) p).removeFromReferencedList(this);
	}

	public String toString()
	{
		return (isA_ == null ? "?" : isA_.getName()) + roles_;
	}
}
