// Stand-in for the outside knowledge-base library, which no registry serves: the slot values an
// instance stores, by value category and variable index.
package romans.arom.kr.model;

import arom.kr.model.UnknownValueException;

import java.util.HashMap;
import java.util.Map;

public class InstanceValues
{
	private final Map<Long, Object> values_ = new HashMap<Long, Object>();

	InstanceValues()
	{
	}

	/** @throws UnknownValueException if nothing is stored there. */
	public Object getValueAt(int category, int index)
	{
		Object v = get(category, index);
		if (v == null)
			throw new UnknownValueException("no value stored at " + category + ":" + index);
		return v;
	}

	// Machinery.

	Object get(int category, int index)
	{
		return values_.get(key(category, index));
	}

	/** Stores the value (removes it if null) and returns the one it replaces. */
	Object put(int category, int index, Object value)
	{
		return value == null ? values_.remove(key(category, index)) : values_.put(key(category, index), value);
	}

	private static Long key(int category, int index)
	{
		return ((long) category << 32) | (index & 0xffffffffL);
	}
}
