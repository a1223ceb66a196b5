// Stand-in for the outside knowledge-base library, which no registry serves: a named object of a
// class, with its slot values and the tuples it plays a role in.
package romans.arom.kr.model;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMObject;
import arom.kr.model.AMRole;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.Slot;
import arom.kr.model.UnknownValueException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class RAMObject implements AMObject
{
	public static final MessageMgr RES_MGR = new MessageMgr();

	protected String name_;
	private RAMClass isA_;
	private InstanceValues values_;
	private final Set<RAMTuple> tuples_ = new LinkedHashSet<RAMTuple>();

	protected RAMObject()
	{
	}

	public RAMObject(String name, RAMClass type)
	{
		this(name, type, new InstanceValues());
	}

	public RAMObject(String name, RAMClass type, InstanceValues values)
	{
		name_ = name;
		isA_ = type;
		values_ = values;
	}

	public String getName()
	{
		return name_;
	}

	public String toString()
	{
		return name_;
	}

	public RAMClass isA()
	{
		return isA_;
	}

	/** The knowledge base of the object's class. */
	public RKnowledgeBase getContainer()
	{
		return isA_ == null ? null : isA_.getKB();
	}

	public InstanceValues getInstanceValues()
	{
		return values_;
	}

	/** The tuples this object plays a role in, in the order they were made (read-only view). */
	public Set<RAMTuple> getTuplesSet()
	{
		return Collections.unmodifiableSet(tuples_);
	}

	public void addInReferencedList(RAMTuple tuple)
	{
		tuples_.add(tuple);
	}

	protected void removeFromReferencedList(RAMTuple tuple)
	{
		tuples_.remove(tuple);
	}

	/**
	 * Stores the value of a variable of the object's class (null removes it).
	 * @throws NoSuchEntityException if the slot is no variable of the class.
	 * @throws InvalidValueException if the value does not fit the variable's type.
	 */
	public void setValue(Slot slot, Object value)
	{
		RVariable v = slot == null ? null : isA_.lookupVariable(slot.getName());
		if (v == null || v != slot)
			throw new NoSuchEntityException(isA_.getName() + " has no variable " + slot);
		RVariableDescriptor d = v.getVariableDescriptionFor(isA_);
		if (value != null && !VariableAssignmentValidator.validate(d, value))
			throw new InvalidValueException(value + " is no " + d.getType().getCType().getName()
					+ " for " + v.getName());
		Object old = values_.put(SlotValuesMgr.getValuesCategoryFor(d.getType().getCType()), v.getIndex(), value);
		notifySlotChange(slot, old, value);
	}

	/** Called after a slot value changed; does nothing here. */
	protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
	{
	}

	/** Tuples of the association or its sub-associations where this object plays the role. */
	public Iterator tuples(AMAssociation association, AMRole role)
	{
		List<RAMTuple> res = new ArrayList<RAMTuple>();
		for (RAMTuple t : tuples_)
		{
			if ((t.isA() == association || t.isA().isSpecializationOf(association))
					&& t.getRolesMap().get(role.getName()) == this)
				res.add(t);
		}
		return res.iterator();
	}

	public String[] getFields()
	{
		List<String> names = new ArrayList<String>();
		for (RVariable v : isA_.allVariables())
			names.add(v.getName());
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The stored value, else the default one.
	 * @throws NoSuchElementException if the class has no such slot.
	 * @throws UnknownValueException if there is neither.
	 */
	public Object getFieldValue(String field)
	{
		RVariable v = isA_.lookupVariable(field);
		if (v == null)
			throw new NoSuchElementException(isA_.getName() + " has no slot " + field);
		RVariableDescriptor d = v.getVariableDescriptionFor(isA_);
		Object value = storedValue(v);
		if (value == null && d.getInference() != null && d.getInference().getDefaultValue() != null)
			value = d.getInference().getDefaultValue().getValue();
		if (value == null)
			throw new UnknownValueException(field + " of " + name_ + " has no value");
		return value;
	}

	/** Removes the object, and every tuple it plays a role in, from the base; then does nothing. */
	public void delete()
	{
		if (isA_ == null || !isA_.hasOwn(this))
			return;
		for (RAMTuple t : new ArrayList<RAMTuple>(tuples_))
			t.delete();
		isA_.removeFromExtent(this);
		isA_.getKB().removeObject(this);
	}

	// Machinery.

	/** The value stored for the variable, or null. */
	Object storedValue(RVariable v)
	{
		return values_.get(SlotValuesMgr.getValuesCategoryFor(
				v.getVariableDescriptionFor(isA_).getType().getCType()), v.getIndex());
	}
}
