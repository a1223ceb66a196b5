/*
 * Turns a navigation selector into the knowledge-base instances reachable from a physiological
 * entity. browse splits the selector with BrowseUtil into a head, naming one of eight relations,
 * and a tail. The matching private helper fetches that relation's tuples. With no tail it returns
 * the tuples themselves; otherwise it asks each tuple to browse the tail and joins the answers.
 * Heads that none of the eight match fall through to the superclass, so selectors it understands
 * still work here. The three list and slot hooks at the end only pass through to the superclass.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.HasEntity;
import norvitra.network.model.Inhibition;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.PhysiologicalEntity;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 *
 * {@link DefaultPhysiologicalEntity} default implementation of {@link PhysiologicalEntity}
 */
public class DefaultPhysiologicalEntity extends DefaultRegulatingEntity implements PhysiologicalEntity {
	/**
	 * Builds an entity with the given name and class; all initialisation happens in the superclass
	 * constructor.
	 */
	public DefaultPhysiologicalEntity(String name, RAMClass ramc) {
		super(name, ramc);
		// Nothing to do
	}

	/**
	 * Same as the two-argument form, but also hands the instance values iv to the superclass.
	 */
	public DefaultPhysiologicalEntity(String name, RAMClass ramc, InstanceValues iv) {
		super(name, ramc, iv);
		// Nothing to do
	}

	/**
	 * Default constructor. 
	 * Does nothing
	 */
	protected DefaultPhysiologicalEntity() {
		super();
		// do nothing
	}
	/**
	 * Dispatches on the first selector step with exact, case-sensitive equals, so a head that
	 * differs only in case is not matched here and goes to the superclass.
	 */
	@Override
	public List<AMInstance> browse(String browser) throws BadSelectorException {
		String head = BrowseUtil.browserPrefix(browser);
		String tail = BrowseUtil.browserSuffix(browser);
		// A null head means there is no first step to follow, so the selector is rejected rather
		// than passed on; this check has to come before the equals calls below, which would
		// otherwise throw NullPointerException.
		if (head == null) 
			throw new BadSelectorException("Empty selector");
		if (head.equals("HasEntity"))
			return browse_HasEntity_(tail);
		if (head.equals("IsPartOfComplex"))
			return browse_IsPartOfComplex_(tail);
		if (head.equals("IsReactantOf"))
			return browse_IsReactantOf_(tail);
		if (head.equals("IsProductOf"))
			return browse_IsProductOf_(tail);
		if (head.equals("Regulation"))
			return browse_Regulation_(tail);
		if (head.equals("Activation"))
			return browse_Activation_(tail);
		if (head.equals("Inhibition"))
			return browse_Inhibition_(tail);
		if (head.equals("Catalysis"))
			return browse_Catalysis_(tail);
		// Unmatched heads are passed on with the whole selector, not the tail, so the superclass
		// parses it again from its first step.
		return super.browse(browser);
	}
	/**
	 * Follows HasEntity tuples. With no tail, the tuples are the result. Otherwise each tuple
	 * browses the tail and the results are appended in tuple order without removing duplicates, so
	 * an instance reached through two tuples appears twice; two tuples yielding 3 and 1 instances
	 * give a list of 4.
	 */
	private final List<AMInstance> browse_HasEntity_(String browser) throws BadSelectorException {
		List<HasEntity> all = HasEntity();
		// A new list is returned, so the caller can change it without touching the list that
		// HasEntity() produced.
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<HasEntity> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			HasEntity r = it.next();
			// The cast requires every HasEntity tuple to be a DefaultHasEntity, or
			// ClassCastException is thrown; a BadSelectorException from the tail ends the whole
			// browse and discards what was gathered so far.
			n.addAll(((DefaultHasEntity)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern as the HasEntity helper, for IsPartOfComplex tuples, each of which must be a
	 * DefaultIsPartOfComplex.
	 */
	private final List<AMInstance> browse_IsPartOfComplex_(String browser) throws BadSelectorException {
		List<IsPartOfComplex> all = IsPartOfComplex();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<IsPartOfComplex> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			IsPartOfComplex r = it.next();
			n.addAll(((DefaultIsPartOfComplex)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for IsReactantOf tuples cast to DefaultIsReactantOf.
	 */
	private final List<AMInstance> browse_IsReactantOf_(String browser) throws BadSelectorException {
		List<IsReactantOf> all = IsReactantOf();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<IsReactantOf> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			IsReactantOf r = it.next();
			n.addAll(((DefaultIsReactantOf)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for IsProductOf tuples cast to DefaultIsProductOf.
	 */
	private final List<AMInstance> browse_IsProductOf_(String browser) throws BadSelectorException {
		List<IsProductOf> all = IsProductOf();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<IsProductOf> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			IsProductOf r = it.next();
			n.addAll(((DefaultIsProductOf)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for Regulation tuples cast to DefaultRegulation.
	 */
	private final List<AMInstance> browse_Regulation_(String browser) throws BadSelectorException {
		List<Regulation> all = Regulation();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<Regulation> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			Regulation r = it.next();
			n.addAll(((DefaultRegulation)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for Activation tuples cast to DefaultActivation.
	 */
	private final List<AMInstance> browse_Activation_(String browser) throws BadSelectorException {
		List<Activation> all = Activation();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<Activation> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			Activation r = it.next();
			n.addAll(((DefaultActivation)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for Inhibition tuples cast to DefaultInhibition.
	 */
	private final List<AMInstance> browse_Inhibition_(String browser) throws BadSelectorException {
		List<Inhibition> all = Inhibition();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<Inhibition> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			Inhibition r = it.next();
			n.addAll(((DefaultInhibition)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern, for Catalysis tuples cast to DefaultCatalysis.
	 */
	private final List<AMInstance> browse_Catalysis_(String browser) throws BadSelectorException {
		List<Catalysis> all = Catalysis();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<Catalysis> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			Catalysis r = it.next();
			n.addAll(((DefaultCatalysis)r).browse(browser));
			}
		return n;
	}


	/**
	 * Pure pass-through to the superclass; the override adds no behaviour of its own.
	 */
	@Override
	public  void addInReferencedList(RAMTuple r) {
		super.addInReferencedList(r);
	}
	@Override
	protected  void removeFromReferencedList(RAMTuple r) {
		super.removeFromReferencedList(r);
	}
	/**
	 * Slot change notifications are handled entirely by the superclass.
	 */
	@Override
	protected void notifySlotChange(Slot s, Object oldValue, Object newValue) {
		super.notifySlotChange(s, oldValue, newValue);
	}
}
