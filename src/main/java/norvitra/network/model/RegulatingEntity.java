package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code RegulatingEntity}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(RegulatingEntity),
	SUBTYPE_OF[Entity])
 * </code>
 * 
 * @see Entity
 */
public interface RegulatingEntity extends Entity{

	public static final String NAME	= "RegulatingEntity";

	@Override
	public List<HasEntity> HasEntity();

	public List<IsPartOfComplex> IsPartOfComplex();
	
	@Override
	public List<IsReactantOf> IsReactantOf();

	public List<IsProductOf> IsProductOf();

	public List<Regulation> Regulation();

	public List<Activation> Activation();

	public List<Inhibition> Inhibition();

	public List<Catalysis> Catalysis();

}
