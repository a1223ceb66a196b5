/*
 * A Regulation kind named "Activation", with role-name constants for its entity and its reaction.
 */
package norvitra.network.model;

public interface Activation extends Regulation
{
    public final static String NAME = "Activation";

	public final static String entity = "entity";

	public final static String reaction = "reaction";
}
