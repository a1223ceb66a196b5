// Stand-in for the outside helix utility library, which no registry serves: accepts a value whose
// text is not empty (null is refused).
package helix.util.ui.parameters;

public class NotEmptyConstraint implements Constraint {

	@Override
	public boolean isValid(Object value) {
		return value != null && value.toString().length() > 0;
	}
}
