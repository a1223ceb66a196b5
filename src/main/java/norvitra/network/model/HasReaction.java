/*
 * A relation tuple placing one Reaction in one InteractionNetwork. The network lists these tuples
 * through HasReaction, and reaction subtypes list theirs with reaction bound to this. The
 * constants give the role names, and each role has a getter and a same-named setter returning the
 * role's type.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

public interface HasReaction extends AMTuple {

    public final static String NAME = "HasReaction";

    //Role name constants
    public final static String network = "network";

    public final static String reaction = "reaction";

    //Getters

    List<AMInstance> browse( String selector ) throws BadSelectorException;


    /**
     * @default InteractionNetwork(HasReaction())
     */
    InteractionNetwork network();
    InteractionNetwork network(InteractionNetwork network);

    /**
     * @default Reaction(HasReaction())
     */
    Reaction reaction();
    Reaction reaction(Reaction reaction);
}
