package norvitra.network.model;

import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.UnknownValueException;

import java.util.List;

/**
 * Entity with a numeric count attribute. IsPartOfComplex binds subunit := this here, while Drug
 * binds product := this.
 */
public interface ChemicalEntity extends PhysiologicalEntity {
    //Constants
    public final static String NAME = "ChemicalEntity";

    //Attribute name constants
    public final static String count = "count";

    /**
    * @attribute string 
    * @default 0.0
    */
    long count() throws NoSuchEntityException, InferenceException, UnknownValueException;
    /**
     * count() may throw UnknownValueException, and count(long) may throw InvalidValueException.
     * The name of the attribute is held in the count constant.
     */
    void count(long value) throws NoSuchEntityException, InvalidValueException;

    /**
     * @default HasEntity(entity := this)
     */
    @Override
    List<HasEntity> HasEntity();

    /**
     * @default IsPartOfComplex(subunit := this)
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
