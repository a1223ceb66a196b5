/*
 * A Regulation kind named "Catalysis", with role-name constants for its entity and its reaction.
 */
package norvitra.network.model;

public interface Catalysis extends Regulation {

	public final static String NAME = "Catalysis";

	// Roles
	public final static String entity = "entity";

	public final static String reaction = "reaction";

}
