package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code Reaction}:
 * <br/>
 * <code>
 * PrimitiveConcept( primitiveConcept,
	name(Reaction))
 * </code>
 */
public interface Reaction extends AMObject{

	public static final String NAME	= "Reaction";

	public List<AMInstance> browse(final String selector) throws BadSelectorException;

	/**
	 * Transport overrides each of these with the identical return type, so changing an element
	 * type here requires the same change there.
	 */
	public List<HasReaction> HasReaction();
	
	public List<IsReactantOf> IsReactantOf();

	public List<IsProductOf> IsProductOf();

	public List<Regulation> Regulation();

	public List<Activation> Activation();

	public List<Inhibition> Inhibition();

	public List<Catalysis> Catalysis();

	public InteractionNetwork getInteractionNetwork();
	
}
