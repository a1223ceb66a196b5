package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code Transport}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(Transport),
	SUBTYPE_OF[Conversion])
 * </code>
 * 
 * @see Conversion
 */
public interface Transport extends Conversion {

	public static final String NAME	= "Transport";


	@Override
	public List<HasReaction> HasReaction();
	
	@Override
	public List<IsReactantOf> IsReactantOf();

	@Override
	public List<IsProductOf> IsProductOf();

	@Override
	public List<Regulation> Regulation();

	@Override
	public List<Activation> Activation();

	@Override
	public List<Inhibition> Inhibition();

	@Override
	public List<Catalysis> Catalysis();
}
