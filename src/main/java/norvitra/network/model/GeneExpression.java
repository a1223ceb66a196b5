package norvitra.network.model;

import java.util.List;

/**
 * Reaction type with role lists bound by reaction := this.
 */
public interface GeneExpression extends Reaction {

    public final static String NAME = "GeneExpression";

    /**
	 * @default HasReaction(reaction := this)
	 */
	@Override
	List<HasReaction> HasReaction();

	/**
	 * @default IsReactantOf(reaction := this)
	 */
	@Override
	List<IsReactantOf> IsReactantOf();

	/**
	 * These promoter, gene and product relations are separate from the generic IsReactantOf and
	 * IsProductOf lists.
	 */
	List<IsPromoterForGeneExpression> IsPromoterForGeneExpression();

	List<IsGeneForGeneExpression> IsGeneForGeneExpression();

	/**
	 * @default IsProductOf(reaction := this)
	 */
	@Override
	List<IsProductOf> IsProductOf();

	List<IsProductOfGeneExpression> IsProductOfGeneExpression();

	/**
	 * @default Regulation(reaction := this)
	 */
	@Override
	List<Regulation> Regulation();

	/**
	 * @default Activation(reaction := this)
	 */
	@Override
	List<Activation> Activation();

	/**
	 * @default Inhibition(reaction := this)
	 */
	@Override
	List<Inhibition> Inhibition();

	/**
	 * @default Catalysis(reaction := this)
	 */
	@Override
	List<Catalysis> Catalysis();
}
