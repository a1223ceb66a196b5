// Stand-in for the outside helix utility library, which no registry serves: a rule that a
// parameter value must keep for the parameter dialog to accept it.
package helix.util.ui.parameters;

public interface Constraint {

	boolean isValid(Object value);
}
