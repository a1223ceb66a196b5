// Stand-in for the outside helix utility library, which no registry serves: a text parameter (a
// text field or a radio choice); its value is a String, or null for an empty field.
package helix.util.ui.parameters;

public class StringParameter extends Parameter {

	public StringParameter(String name, String value, Constraint constraint) {
		super(name, value, constraint);
	}
}
