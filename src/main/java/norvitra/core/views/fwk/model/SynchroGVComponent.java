package norvitra.core.views.fwk.model;

import arom.kr.model.AMInstance;

import java.util.Collection;

/**
 * A view whose selection of knowledge-base instances can be read, set and listened to.
 */
public interface SynchroGVComponent {

	void addSelectionListener(GVSelectionListener listener);

	void removeSelectionListener(GVSelectionListener listener);

	/** The selected instances, or null while the view has none to offer. */
	Collection<AMInstance> currentSelection();

	void setSelection(Collection<? extends AMInstance> selection);
}
