/*
 * A checked exception for the network model, whose four constructors each hand their message and
 * cause straight to Exception.
 */
package norvitra.network.model;

public class NorvitraNetworkModelException extends Exception{

	public NorvitraNetworkModelException() {
		super();
	}

	public NorvitraNetworkModelException(String message) {
		super(message);
	}

	public NorvitraNetworkModelException(String message, Throwable cause) {
		super(message, cause);
	}

	public NorvitraNetworkModelException(Throwable cause) {
		super(cause);
	}
}
