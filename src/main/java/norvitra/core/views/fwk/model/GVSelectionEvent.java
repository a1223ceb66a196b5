/*
 * Carries a SynchroGVComponent's new selection of knowledge-base instances, with that component as
 * the event source; the collection is stored as passed.
 */
package norvitra.core.views.fwk.model;

import arom.kr.model.AMInstance;

import java.util.Collection;
import java.util.EventObject;

/**
 * The new selection of a SynchroGVComponent (its source).
 */
public class GVSelectionEvent extends EventObject {
	private final Collection<AMInstance> selection_;

	public GVSelectionEvent(SynchroGVComponent source, Collection<AMInstance> selection) {
		super(source);
		selection_ = selection;
	}

	public Collection<AMInstance> getSelection() {
		return selection_;
	}
}
