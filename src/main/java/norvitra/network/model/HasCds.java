/*
 * A relation tuple linking one CDS to one Gene, with the role names given by the constants. Each
 * role has a getter and a same-named setter that returns the role's type. CDS and Gene both list
 * these tuples through HasCds.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

public interface HasCds extends AMTuple {

    public final static String NAME = "HasCds";

    //Role name constants
    public final static String cds = "cds";

    public final static String gene = "gene";

    //Getters

    List<AMInstance> browse( String selector ) throws BadSelectorException;


    /**
     * @default CDS(HasCds(cds := this))
     */
    CDS cds();
    CDS cds(CDS cds);

    /**
     * @default Gene(HasCds(gene := this))
     */
    Gene gene();
    Gene gene(Gene gene);
}
