package norvitra.network.model;

import java.util.List;

/**
 * Entity subtype. It redeclares HasEntity and IsReactantOf with entity := this defaults.
 */
public interface GenomicEntity extends Entity {

	public final static String NAME = "GenomicEntity";

    /**
     * GenomicEntity is based on Entity and then it also has new 
     * HasEntity and IsReactantOf roles. 
     *
     * @default HasEntity(entity := this)
     */
    @Override
    List<HasEntity> HasEntity();
    
    /**
     * @default IsReactantOf(entity := this)
     */
    @Override
    List<IsReactantOf> IsReactantOf();

    
}
