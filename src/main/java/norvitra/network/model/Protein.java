package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code Protein}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(Protein),
	SUBTYPE_OF [GeneProduct])
 * </code>
 * 
 * @see GeneProduct
 */
public interface Protein extends GeneProduct{

	public static final String NAME	= "Protein";

	@Override
	public List<IsProductOfGeneExpression> IsProductOfGeneExpression();

	@Override
	public List<HasEntity> HasEntity();
	
	@Override
	public List<HasProduct> HasProduct();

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
