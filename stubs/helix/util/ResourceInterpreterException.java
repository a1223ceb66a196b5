// Stand-in for the outside helix utility library, which no registry serves: the error of a
// ResourceInterpreter that cannot read a typed resource file or one of its entries.
package helix.util;

public class ResourceInterpreterException extends Exception {

	public ResourceInterpreterException(String message) {
		super(message);
	}
}
