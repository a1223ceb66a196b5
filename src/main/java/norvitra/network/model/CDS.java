package norvitra.network.model;

import java.util.List;

public interface CDS extends GenomicEntity {

    public final static String NAME = "CDS";
	/**
	 * @default HasEntity(entity := this)
	 */
	@Override
	List<HasEntity> HasEntity();

	/**
	 * getGene reads the gene role of these links.
	 */
	List<HasCds> HasCds();

	/**
	 * @default IsReactantOf(entity := this)
	 */
	@Override
	List<IsReactantOf> IsReactantOf();

	/**
	 * @default HasCds(cds := this).gene
	 */
	Gene getGene();
}
