/*
 * Answers browse selectors for a transport by matching the selector's prefix against seven named
 * associations and collecting the instances reached through the matching one. Each private helper
 * fetches its association's instances from an inherited accessor. With no remainder it returns
 * those instances, and otherwise it passes the remainder to each instance's own browse and joins
 * the results. Any unmatched prefix is handled by DefaultConversion. The slot and referenced-list
 * hooks at the end only pass through to the superclass.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Transport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 * A default implementation of a transport.
 */
public class DefaultTransport extends DefaultConversion implements Transport {

	/**
	 * A transport.
	 */
	public DefaultTransport(String name, RAMClass ramClass) {
		// Name, class and instance state are all set up by DefaultConversion; this class adds no
		// fields of its own.
		super(name, ramClass);
	}

	/**
	 * A transport with the given instance values.
	 */
	public DefaultTransport(String name, RAMClass ramClass,
			InstanceValues values) {
		super(name, ramClass, values);
	}

	/**
	 * The protected no-argument form leaves all setup to the superclass's no-argument constructor.
	 */
	protected DefaultTransport() {
		super();
	}

	@Override
	public List<AMInstance> browse(final String selector)
			throws BadSelectorException {

		// The selector splits into a prefix naming an association, which picks the branch below,
		// and a remainder, which is passed on to every instance reached through that association.
		final String prefix = BrowseUtil.browserPrefix(selector);
		final String branch = BrowseUtil.browserSuffix(selector);

		// A selector without a prefix cannot be resolved, so it is rejected rather than
		// answered with an empty list.
		if (prefix == null) {
			throw new BadSelectorException("Empty selector");
		} else if (prefix.equals("HasReaction")) {
			// Prefixes are compared with equals, so matching is case-sensitive and a prefix such
			// as "hasreaction" falls through to the superclass.
			return browse_HasReaction_(branch);
		} else if (prefix.equals("IsReactantOf")) {
			return browse_IsReactantOf_(branch);
		} else if (prefix.equals("IsProductOf")) {
			return browse_IsProductOf_(branch);
		} else if (prefix.equals("Regulation")) {
			return browse_Regulation_(branch);
		} else if (prefix.equals("Activation")) {
			return browse_Activation_(branch);
		} else if (prefix.equals("Inhibition")) {
			return browse_Inhibition_(branch);
		} else if (prefix.equals("Catalysis")) {
			return browse_Catalysis_(branch);
		}

		// Prefixes not handled here fall through to the inherited browsing.
		return super.browse(selector);
	}

	private final List<AMInstance> browse_HasReaction_(final String branch)
			throws BadSelectorException {
		// The accessor returns a raw List, so each element is cast below; an element that is not a
		// DefaultHasReaction fails with a ClassCastException.
		final List instances = HasReaction();
		if (branch == null) {
			// A null remainder ends the path here, and the associated instances are returned in a
			// new list, so changes the caller makes to it do not touch the association's list.
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultHasReaction next = (DefaultHasReaction) it.next();
				// Results are appended in iteration order with no de-duplication; for example, two
				// reactions that each yield three instances give six entries, even if some are the
				// same instance.
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	/**
	 * Follows the same pattern as the HasReaction branch, but over IsReactantOf instances.
	 */
	private final List<AMInstance> browse_IsReactantOf_(final String branch)
			throws BadSelectorException {
		final List instances = IsReactantOf();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultIsReactantOf next = (DefaultIsReactantOf) it
						.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	private final List<AMInstance> browse_IsProductOf_(final String branch)
			throws BadSelectorException {
		final List instances = IsProductOf();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultIsProductOf next = (DefaultIsProductOf) it.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	/**
	 * Regulation, Activation, Inhibition and Catalysis below repeat the same copy-or-recurse
	 * pattern, each casting to its own Default type.
	 */
	private final List<AMInstance> browse_Regulation_(final String branch)
			throws BadSelectorException {
		final List instances = Regulation();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultRegulation next = (DefaultRegulation) it.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	private final List<AMInstance> browse_Activation_(final String branch)
			throws BadSelectorException {
		final List instances = Activation();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultActivation next = (DefaultActivation) it.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	private final List<AMInstance> browse_Inhibition_(final String branch)
			throws BadSelectorException {
		final List instances = Inhibition();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultInhibition next = (DefaultInhibition) it.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	private final List<AMInstance> browse_Catalysis_(final String branch)
			throws BadSelectorException {
		final List instances = Catalysis();
		if (branch == null) {
			return new ArrayList<AMInstance>(instances);
		} else {
			final Iterator it = instances.iterator();
			final List<AMInstance> result = new ArrayList<AMInstance>();
			while (it.hasNext()) {
				final DefaultCatalysis next = (DefaultCatalysis) it.next();
				result.addAll(next.browse(branch));
			}
			return result;
		}
	}

	/**
	 * Widened to public with unchanged behaviour; each of the three overrides here only calls the
	 * superclass.
	 */
	@Override
	public void addInReferencedList(RAMTuple tuple) {
		super.addInReferencedList(tuple);
	}

	@Override
	protected void removeFromReferencedList(RAMTuple tuple) {
		super.removeFromReferencedList(tuple);
	}

	@Override
	protected void notifySlotChange(Slot slot, Object old, Object newValue) {
		super.notifySlotChange(slot, old, newValue);
	}

}
