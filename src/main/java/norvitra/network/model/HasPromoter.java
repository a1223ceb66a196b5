/*
 * A relation tuple linking one Promoter to one Gene, listed from the gene side by
 * Gene.HasPromoter. The constants give the role names, and each role has a getter and a same-named
 * setter returning the role's type. browse follows a selector from the tuple.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

public interface HasPromoter extends AMTuple {

    public final static String NAME = "HasPromoter";

    //Role name constants
    public final static String promoter = "promoter";

    public final static String gene = "gene";


    //Getters

    List<AMInstance> browse( String selector ) throws BadSelectorException;


    /**
     * @default Promoter(HasPromoter(promoter := this))
     */
    Promoter promoter();
    Promoter promoter(Promoter promoter);

    /**
     * @default Gene(HasPromoter(gene := this))
     */
    Gene gene();
    Gene gene(Gene gene);
}
