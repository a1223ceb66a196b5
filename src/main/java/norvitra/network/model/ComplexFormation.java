package norvitra.network.model;

import java.util.List;

 /**
  * Reaction type. Every role list defaults to a query with reaction := this, which gives this
  * reaction's own links.
  */
 public interface ComplexFormation extends Reaction {

    public final static String NAME = "ComplexFormation";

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
     * @default IsProductOf(reaction := this)
     */
    @Override
    List<IsProductOf> IsProductOf();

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
