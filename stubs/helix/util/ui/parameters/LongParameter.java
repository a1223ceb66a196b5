// Stand-in for the outside helix utility library, which no registry serves: a whole-number
// parameter (a spinner); its value is a Long.
package helix.util.ui.parameters;

public class LongParameter extends Parameter {

	public LongParameter(String name, Long value, Constraint constraint) {
		super(name, value, constraint);
	}
}
