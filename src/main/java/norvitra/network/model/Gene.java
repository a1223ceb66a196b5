package norvitra.network.model;

import java.util.List;

/**
 * Genomic entity linked to its promoter, coding sequence and product through separate tuples.
 */
public interface Gene extends GenomicEntity {

    public final static String NAME = "Gene";

    /**
	 * @default HasEntity(entity := this)
	 */
	@Override
	List<HasEntity> HasEntity();

	List<HasPromoter> HasPromoter();

	/**
	 * getCDS and getGeneProduct read the other end of the HasCds and HasProduct links.
	 */
	List<HasCds> HasCds();


	List<HasProduct> HasProduct();

	/**
	 * @default IsReactantOf(entity := this)
	 */
	@Override
	List<IsReactantOf> IsReactantOf();

	List<IsGeneForGeneExpression> IsGeneForGeneExpression();

	/**
	 * @default HasCds(gene := this).cds
	 */
	CDS getCDS();

	/**
	 * @default HasProduct(gene := this).geneProduct
	 */
	GeneProduct getGeneProduct();
}
