package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code RNA}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(RNA),
	SUBTYPE_OF [GeneProduct])
 * </code>
 * 
 * @see GeneProduct
 */
public interface RNA extends GeneProduct{

	public static final String NAME	= "RNA";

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
