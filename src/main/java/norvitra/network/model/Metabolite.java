package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code Metabolite}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(Metabolite),
	SUBTYPE_OF[ChemicalEntity] )
 * </code>
 * 
 * @see ChemicalEntity
 */
public interface Metabolite extends ChemicalEntity {

	public static final String NAME	= "Metabolite";

	@Override
	public List<HasEntity> HasEntity();

	@Override
	public List<IsPartOfComplex> IsPartOfComplex();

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
