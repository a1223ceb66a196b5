package norvitra.core.views.fwk.model;

import java.util.EventListener;

/**
 * Told when the selection of a SynchroGVComponent changes.
 */
public interface GVSelectionListener extends EventListener {

	void selectionChanged(GVSelectionEvent event);
}
