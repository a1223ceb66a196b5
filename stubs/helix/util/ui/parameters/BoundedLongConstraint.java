// Stand-in for the outside helix utility library, which no registry serves: accepts a whole number
// between min and max, both included.
package helix.util.ui.parameters;

public class BoundedLongConstraint implements Constraint {
	private final long min_;
	private final long max_;

	public BoundedLongConstraint(long min, long max) {
		min_ = min;
		max_ = max;
	}

	@Override
	public boolean isValid(Object value) {
		return value instanceof Number && ((Number) value).longValue() >= min_
				&& ((Number) value).longValue() <= max_;
	}
}
