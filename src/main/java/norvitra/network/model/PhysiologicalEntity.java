package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code PhysiologicalEntity}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(PhysiologicalEntity),
	SUBTYPE_OF[RegulatingEntity])
 * </code>
 * 
 * @see RegulatingEntity
 */
public interface PhysiologicalEntity extends RegulatingEntity{

	public static final String NAME	= "PhysiologicalEntity";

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
