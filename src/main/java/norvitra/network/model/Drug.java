package norvitra.network.model;

import java.util.List;

/**
 * ChemicalEntity subtype. It redeclares each role getter, and its IsPartOfComplex default binds
 * product := this where ChemicalEntity binds subunit := this.
 */
public interface Drug extends ChemicalEntity {

	public final static String NAME = "Drug";

    /**
     * @default HasEntity(entity := this)
     */
    @Override
    List<HasEntity> HasEntity();

    /**
     * @default IsPartOfComplex(product := this)
     */
    @Override
    List<IsPartOfComplex> IsPartOfComplex();

    /**
     * @default IsReactantOf(entity := this)
     */
    @Override
    List<IsReactantOf> IsReactantOf();

    /**
     * @default IsProductOf(entity := this)
     */
    @Override
    List<IsProductOf> IsProductOf();

    /**
     * @default Regulation(entity := this)
     */
    @Override
    List<Regulation> Regulation();

    /**
     * @default Activation(entity := this)
     */
    @Override
    List<Activation> Activation();

    /**
     * @default Inhibition(entity := this)
     */
    @Override
    List<Inhibition> Inhibition();

    /**
     * @default Catalysis(entity := this)
     */
    @Override
    List<Catalysis> Catalysis();
}
