/*
 * A relation tuple linking one Gene to one GeneProduct, and both sides list these tuples through
 * HasProduct. The constants give the role names, and each role has a getter and a same-named
 * setter returning the role's type. browse follows a selector from the tuple.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

public interface HasProduct extends AMTuple {

    public final static String NAME = "HasProduct";

    //Role name constants
    public final static String geneProduct = "geneProduct";

    public final static String gene = "gene";


    //Getters

    List<AMInstance> browse( String selector ) throws BadSelectorException;


    /**
     * @default GeneProduct(HasProduct(geneProduct := this))
     */
    GeneProduct geneProduct();
    GeneProduct geneProduct(GeneProduct geneProduct);

    /**
     * @default Gene(HasProduct(gene := this))
     */
    Gene gene();
    Gene gene(Gene gene);
}
