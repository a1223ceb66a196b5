/*
 * Thrown by the model's browse methods for a selector they reject, with or without a message.
 */
package norvitra.network.model;

public class BadSelectorException extends NorvitraNetworkModelException {
	public BadSelectorException() {
		super();
	}

	public BadSelectorException(String message ) {
		super( message );
	}
}
