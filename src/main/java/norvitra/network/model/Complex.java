package norvitra.network.model;

import java.util.List;

/**
 * Entity made of subunits. IsPartOfComplex binds product := this, so it lists the links whose
 * product is this complex.
 */
public interface Complex extends PhysiologicalEntity {

    public final static String NAME = "Complex";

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
