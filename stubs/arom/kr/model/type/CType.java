// Stand-in for the outside knowledge-base library, which no registry serves: the data types a slot
// may hold, with the Java class each value is stored as.
package arom.kr.model.type;

public enum CType
{
	STRING("string", String.class),
	LONG("long", Long.class),
	BOOLEAN("boolean", Boolean.class);

	private final String name_;
	private final Class<?> javaClass_;

	private CType(String name, Class<?> javaClass)
	{
		name_ = name;
		javaClass_ = javaClass;
	}

	public String getName()
	{
		return name_;
	}

	/** Type with that name ("string", "long", "boolean"), or null. */
	public static CType forName(String name)
	{
		for (CType t : values())
		{
			if (t.name_.equals(name))
				return t;
		}
		return null;
	}

	/** True if the value is stored as this type's Java class. */
	public boolean accepts(Object value)
	{
		return javaClass_.isInstance(value);
	}

	/**
	 * The value written as text (as by toString).
	 * @throws IllegalArgumentException if the text is no value of this type.
	 */
	public Object parse(String text)
	{
		switch (this)
		{
			case LONG:
				try
				{
					return Long.valueOf(text);
				}
				catch (NumberFormatException ex)
				{
					throw new IllegalArgumentException("not a long: " + text);
				}
			case BOOLEAN:
				if (text.equals("true") || text.equals("false"))
					return Boolean.valueOf(text);
				throw new IllegalArgumentException("not a boolean: " + text);
			default:
				return text;
		}
	}
}
