package norvitra.network.grapheditor.event;

import java.util.EventListener;

/**
 * Listener notified before a deletion is performed
 */
public interface DeletionListener extends EventListener {

    /**
     * Called while the instances still exist, before they are removed.
     */
    public void willPerformDeletion(DeletionEvent e);

}
