/*
 * A Regulation kind named "Inhibition", with role-name constants for its entity and its reaction.
 */
package norvitra.network.model;

public interface Inhibition extends Regulation {

	public final static String NAME = "Inhibition";

	// Roles
	public final static String entity = "entity";

	public final static String reaction = "reaction";

}
