// Stand-in for the outside helix utility library, which no registry serves: one named value of the
// parameter dialog, with an optional constraint; getParameter gives this type.
package helix.util.ui.parameters;

public abstract class Parameter {
	private final String name_;
	private final Constraint constraint_;
	private Object value_;

	protected Parameter(String name, Object value, Constraint constraint) {
		name_ = name;
		value_ = value;
		constraint_ = constraint;
	}

	public String getName() {
		return name_;
	}

	public Object getValue() {
		return value_;
	}

	public void setValue(Object value) {
		value_ = value;
	}

	/** True when the value keeps the constraint (always, without one). */
	public boolean accepts(Object value) {
		return constraint_ == null || constraint_.isValid(value);
	}
}
