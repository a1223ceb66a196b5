/*
 * Gives a promoter access to its HasPromoter and IsPromoterForGeneExpression tuples and resolves
 * navigation selectors over four relations. Those two accessors filter the tuples held by this
 * instance against an association looked up by name in the owning knowledge base. The browse
 * helpers build on those lists and on the inherited HasEntity() and IsReactantOf(). browse splits
 * the selector into head and tail, routes the four known heads to a helper and sends anything else
 * to the superclass. The list and slot hooks only delegate upward.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.IsPromoterForGeneExpression;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Promoter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 *
 * {@link DefaultPromoter} default implementation of {@link Promoter}
 */
public class DefaultPromoter extends DefaultGenomicEntity implements Promoter {
	/**
	 * Builds a promoter with the given name and class; the superclass does all initialisation.
	 */
	public DefaultPromoter(String name, RAMClass ramc) {
		super(name, ramc);
		// Nothing to do
	}

	/**
	 * Same, also passing the instance values iv up to the superclass.
	 */
	public DefaultPromoter(String name, RAMClass ramc, InstanceValues iv) {
		super(name, ramc, iv);
		// Nothing to do
	}

	/**
	 * Default constructor. 
	 * Does nothing
	 */
	protected DefaultPromoter() {
		super();
		// do nothing
	}
	/**
	 * Exact, case-sensitive match on the head; the first equal name picks the helper, which gets
	 * only the tail.
	 */
	@Override
	public List<AMInstance> browse(String browser) throws BadSelectorException {
		String head = BrowseUtil.browserPrefix(browser);
		String tail = BrowseUtil.browserSuffix(browser);
		// A null head cannot be dispatched, and the equals calls below would throw on it, so it is
		// rejected here.
		if (head == null) 
			throw new BadSelectorException("Empty selector");
		if (head.equals("HasEntity"))
			return browse_HasEntity_(tail);
		if (head.equals("HasPromoter"))
			return browse_HasPromoter_(tail);
		if (head.equals("IsReactantOf"))
			return browse_IsReactantOf_(tail);
		if (head.equals("IsPromoterForGeneExpression"))
			return browse_IsPromoterForGeneExpression_(tail);
		// The full selector, not the tail, goes to the superclass for the heads not handled here.
		return super.browse(browser);
	}
	/**
	 * Collects the tuples whose association is HasPromoter or a specialisation of it, so a
	 * sub-association's tuple is also returned. The container must be an RKnowledgeBase or the
	 * cast throws. Each call builds a fresh list in the tuple set's iteration order.
	 */
	@Override
	public List<HasPromoter> HasPromoter() {
		AMAssociation assoc = ((RKnowledgeBase)getContainer()).lookupAssociation("HasPromoter");
		List<HasPromoter> lst = new ArrayList<HasPromoter>();
		Set<RAMTuple> set = getTuplesSet();
		// Returning an empty list rather than null lets the browse helpers iterate without a
		// check.
		if (set == null) return lst; // If we do not have anymore any referenced entities
		Iterator<RAMTuple> it = set.iterator();
		while (it.hasNext()) {
			RAMTuple r = it.next();
			// equals catches tuples of exactly this association; isSpecializationOf adds those of
			// its sub-associations.
			if (r.isA().equals(assoc) || r.isA().isSpecializationOf(assoc)) {
				lst.add((HasPromoter) r);
			}
		}
		return lst;
	}
	/**
	 * Same filtering as HasPromoter(), against the association named IsPromoterForGeneExpression.
	 */
	@Override
	public List<IsPromoterForGeneExpression> IsPromoterForGeneExpression() {
		AMAssociation assoc = ((RKnowledgeBase)getContainer()).lookupAssociation("IsPromoterForGeneExpression");
		List<IsPromoterForGeneExpression> lst = new ArrayList<IsPromoterForGeneExpression>();
		Set<RAMTuple> set = getTuplesSet();
		if (set == null) return lst; // If we do not have anymore any referenced entities
		Iterator<RAMTuple> it = set.iterator();
		while (it.hasNext()) {
			RAMTuple r = it.next();
			if (r.isA().equals(assoc) || r.isA().isSpecializationOf(assoc)) {
				lst.add((IsPromoterForGeneExpression) r);
			}
		}
		return lst;
	}
	/**
	 * With no tail the HasEntity tuples are returned as they are; otherwise each one, which must
	 * be a DefaultHasEntity, browses the tail and the results are concatenated without removing
	 * duplicates.
	 */
	private final List<AMInstance> browse_HasEntity_(String browser) throws BadSelectorException {
		List<HasEntity> all = HasEntity();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<HasEntity> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			HasEntity r = it.next();
			n.addAll(((DefaultHasEntity)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern over HasPromoter(); tuples must be DefaultHasPromoter, so a tuple of another
	 * HasPromoter implementation throws ClassCastException.
	 */
	private final List<AMInstance> browse_HasPromoter_(String browser) throws BadSelectorException {
		List<HasPromoter> all = HasPromoter();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<HasPromoter> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			HasPromoter r = it.next();
			n.addAll(((DefaultHasPromoter)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern for IsReactantOf tuples cast to DefaultIsReactantOf.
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
	 * Same pattern for IsPromoterForGeneExpression tuples cast to
	 * DefaultIsPromoterForGeneExpression.
	 */
	private final List<AMInstance> browse_IsPromoterForGeneExpression_(String browser) throws BadSelectorException {
		List<IsPromoterForGeneExpression> all = IsPromoterForGeneExpression();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<IsPromoterForGeneExpression> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			IsPromoterForGeneExpression r = it.next();
			n.addAll(((DefaultIsPromoterForGeneExpression)r).browse(browser));
			}
		return n;
	}


	/**
	 * Delegates unchanged to the superclass.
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
	 * Slot change notifications are left entirely to the superclass.
	 */
	@Override
	protected void notifySlotChange(Slot s, Object oldValue, Object newValue) {
		super.notifySlotChange(s, oldValue, newValue);
	}
}
