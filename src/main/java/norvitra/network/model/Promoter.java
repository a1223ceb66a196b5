package norvitra.network.model;

import java.util.List;

/**
 * Represents an instance of the primitive concept {@code Promoter}:
 * <br/>
 * <code>
 * PrimitiveConcept( subsumerConcept,
	name(Promoter),
	SUBTYPE_OF [GenomicEntity])
 * </code>
 * 
 * @see GenomicEntity
 */
public interface Promoter extends GenomicEntity {

	public static final String NAME	= "Promoter";

	public List<HasPromoter> HasPromoter();
	
	public List<IsPromoterForGeneExpression> IsPromoterForGeneExpression();
	
	@Override
	public List<HasEntity> HasEntity();

	@Override
	public List<IsReactantOf> IsReactantOf();

}
