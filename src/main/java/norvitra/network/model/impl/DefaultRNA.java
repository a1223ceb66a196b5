/*
 * Maps navigation selectors on an RNA instance to the knowledge-base instances they reach, over
 * ten relations. BrowseUtil splits the selector into a head and a tail. A head naming one of the
 * ten relations selects a private helper, which reads that relation's tuples from the inherited
 * accessor. The helper returns those tuples directly when the tail is null, or otherwise collects
 * what each tuple's own browse yields for the tail. Unknown heads go to the superclass unchanged.
 * The list and slot hooks at the bottom simply defer to the superclass.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasProduct;
import norvitra.network.model.Inhibition;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsProductOfGeneExpression;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.RNA;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 *
 * {@link DefaultRNA} default implementation of {@link RNA}
 */
public class DefaultRNA extends DefaultGeneProduct implements RNA {
	/**
	 * Builds an RNA instance with the given name and class; the superclass does all setup.
	 */
	public DefaultRNA(String name, RAMClass ramc) {
		super(name, ramc);
		// Nothing to do
	}

	/**
	 * Same, also giving the instance values iv to the superclass.
	 */
	public DefaultRNA(String name, RAMClass ramc, InstanceValues iv) {
		super(name, ramc, iv);
		// Nothing to do
	}

	/**
	 * Default constructor. 
	 * Does nothing
	 */
	protected DefaultRNA() {
		super();
		// do nothing
	}
	/**
	 * The head is compared by exact, case-sensitive equals against ten distinct names, so at most
	 * one helper runs and only the tail reaches it.
	 */
	@Override
	public List<AMInstance> browse(String browser) throws BadSelectorException {
		String head = BrowseUtil.browserPrefix(browser);
		String tail = BrowseUtil.browserSuffix(browser);
		// With no head there is nothing to dispatch on, and the equals calls below would throw, so
		// the selector is refused here.
		if (head == null) 
			throw new BadSelectorException("Empty selector");
		if (head.equals("HasEntity"))
			return browse_HasEntity_(tail);
		if (head.equals("HasProduct"))
			return browse_HasProduct_(tail);
		if (head.equals("IsPartOfComplex"))
			return browse_IsPartOfComplex_(tail);
		if (head.equals("IsReactantOf"))
			return browse_IsReactantOf_(tail);
		if (head.equals("IsProductOf"))
			return browse_IsProductOf_(tail);
		if (head.equals("IsProductOfGeneExpression"))
			return browse_IsProductOfGeneExpression_(tail);
		if (head.equals("Regulation"))
			return browse_Regulation_(tail);
		if (head.equals("Activation"))
			return browse_Activation_(tail);
		if (head.equals("Inhibition"))
			return browse_Inhibition_(tail);
		if (head.equals("Catalysis"))
			return browse_Catalysis_(tail);
		// Heads not handled here are passed on with the full selector, which the superclass splits
		// again.
		return super.browse(browser);
	}
	/**
	 * Follows HasEntity tuples. A null tail yields the tuples themselves. Otherwise each tuple
	 * browses the tail and the lists are joined in tuple order, duplicates kept: tuples yielding 1
	 * and 3 instances give 4 entries.
	 */
	private final List<AMInstance> browse_HasEntity_(String browser) throws BadSelectorException {
		List<HasEntity> all = HasEntity();
		// A new list is built so the caller can change it without touching the accessor's list.
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<HasEntity> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			HasEntity r = it.next();
			// Each tuple must be a DefaultHasEntity or the cast throws ClassCastException; a
			// BadSelectorException from the tail propagates and drops the partial result.
			n.addAll(((DefaultHasEntity)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern for HasProduct tuples cast to DefaultHasProduct.
	 */
	private final List<AMInstance> browse_HasProduct_(String browser) throws BadSelectorException {
		List<HasProduct> all = HasProduct();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<HasProduct> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			HasProduct r = it.next();
			n.addAll(((DefaultHasProduct)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern for IsPartOfComplex tuples cast to DefaultIsPartOfComplex.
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
	 * Same pattern for IsProductOf tuples cast to DefaultIsProductOf.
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
	 * Same pattern for IsProductOfGeneExpression tuples cast to DefaultIsProductOfGeneExpression.
	 */
	private final List<AMInstance> browse_IsProductOfGeneExpression_(String browser) throws BadSelectorException {
		List<IsProductOfGeneExpression> all = IsProductOfGeneExpression();
		if (browser == null) return new ArrayList<AMInstance>(all);
		Iterator<IsProductOfGeneExpression> it = all.iterator();
		List<AMInstance> n = new ArrayList<AMInstance>();
		while (it.hasNext()) {
			IsProductOfGeneExpression r = it.next();
			n.addAll(((DefaultIsProductOfGeneExpression)r).browse(browser));
			}
		return n;
	}
	/**
	 * Same pattern for Regulation tuples cast to DefaultRegulation.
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
	 * Same pattern for Activation tuples cast to DefaultActivation.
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
	 * Same pattern for Inhibition tuples cast to DefaultInhibition.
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
	 * Same pattern for Catalysis tuples cast to DefaultCatalysis.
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
	 * Defers to the superclass without adding behaviour.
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
	 * Slot change notifications are handled by the superclass alone.
	 */
	@Override
	protected void notifySlotChange(Slot s, Object oldValue, Object newValue) {
		super.notifySlotChange(s, oldValue, newValue);
	}
}
