package norvitra.network.grapheditor.event;

import arom.kr.model.AMInstance;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

/**
 * Event sent before instances are deleted
 */
public class DeletionEvent extends EventObject {

    private Set<AMInstance> deleted;
    /**
     * @param source
     */
    public DeletionEvent(Object source, Collection<AMInstance> deletedInstances) {
        super(source);
        // Copied into a new set, so later changes to the caller's collection do not reach the
        // event and duplicates collapse. A null collection throws NullPointerException.
        deleted = new HashSet<AMInstance>(deletedInstances);
    }

    /**
     * Returns deleted instances.
     *
     * @return nonnull set of deleted instances.
     */
    public Set<AMInstance> getDeletedInstances() {
        return deleted;
    }

}
