package norvitra.network.model;

import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.UnknownValueException;

import java.util.List;

/**
 * Entity that has a count attribute, like ChemicalEntity, plus links back to its gene and its
 * producing expression.
 */
public interface GeneProduct extends PhysiologicalEntity{
	
    public final static String NAME = "GeneProduct";

    //Attribute name constants
    public final static String count = "count";

    /**
     * @attribute string
     * @default 0.0
     */
    long count() throws NoSuchEntityException, InferenceException, UnknownValueException;
    /**
     * count(long) may throw InvalidValueException. The getter may throw UnknownValueException.
     */
    void count(long value) throws NoSuchEntityException, InvalidValueException;

    /**
     * @default HasEntity(entity := this)
     */
    @Override
    List<HasEntity> HasEntity();

    /**
     * Each link joins this product to a Gene.
     */
    List<HasProduct> HasProduct();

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
     * Lists links where this product is the output of a GeneExpression.
     */
    List<IsProductOfGeneExpression> IsProductOfGeneExpression();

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
