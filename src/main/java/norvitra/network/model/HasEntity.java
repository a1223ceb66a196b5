/*
 * A relation tuple placing one Entity in one InteractionNetwork, so both sides list these tuples
 * through their HasEntity methods. The constants give the role names, and each role has a getter
 * and a same-named setter returning the role's type. browse follows a selector from the tuple.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

public interface HasEntity extends AMTuple {

    public final static String NAME = "HasEntity";

    //Role name constants
    public final static String network = "network";

    public final static String entity = "entity";


    //Getters

    List<AMInstance> browse( String selector ) throws BadSelectorException;


    /**
     * @default InteractionNetwork(HasEntity())
     */
    InteractionNetwork network();
    InteractionNetwork network(InteractionNetwork network);

    /**
     * @default Entity(HasEntity())
     */
    Entity entity();
    Entity entity(Entity entity);

}
