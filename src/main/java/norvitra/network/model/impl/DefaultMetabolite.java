/*
 * Gives a metabolite instance navigation across the association tuples that reference it, on top
 * of what it inherits from DefaultChemicalEntity. browse reads the first selector step as an
 * association name and fetches this metabolite's tuples of that association through the inherited
 * accessor. It then either returns those tuples or asks each one to browse the remaining tail and
 * joins the answers. Names it does not recognise go to the superclass browse with the full
 * selector. The referenced-list and notification methods only forward to the superclass. The tuple
 * role setters call the referenced-list methods on the values they attach or detach.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Metabolite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 * Generated implementation class for Metabolite
 */
public class DefaultMetabolite extends DefaultChemicalEntity implements Metabolite {
	/**
	 * Constructor
	 */
	public DefaultMetabolite(String theName, RAMClass theClass) {
		super(theName, theClass);
	}
	/**
	 * Constructor
	 */
	public DefaultMetabolite(String theName, RAMClass theClass, InstanceValues theLocalValueObservable) {
		super(theName, theClass, theLocalValueObservable);
	}
	/**
	 * Constructor
	 */
	protected DefaultMetabolite() {
		super();
	}
		
	 
		/**
		 * Browsing generated methods
		 */
	/**
	 * Navigate in the ontology associations that refer to this entity
	 * @param theSelector a string representing the selection rules. 
	 * @return a list of objects that are selected according to the given selector. 
	 * @throws BadSelectorException if the selector fails to select elements.
	 */
	public List<AMInstance> browse(String theSelector) throws BadSelectorException {
		String __ontoSelector = BrowseUtil.browserPrefix(theSelector);
		String __tailSelector = BrowseUtil.browserSuffix(theSelector);
		// A null prefix means no first step could be read, and it is rejected before any
		// association is consulted.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("HasEntity")){
			return browse_HasEntity_(__tailSelector);
		}
		else if (__ontoSelector.equals("IsPartOfComplex")){
			return browse_IsPartOfComplex_(__tailSelector);
		}
		else if (__ontoSelector.equals("IsReactantOf")){
			return browse_IsReactantOf_(__tailSelector);
		}
		else if (__ontoSelector.equals("IsProductOf")){
			return browse_IsProductOf_(__tailSelector);
		}
		else if (__ontoSelector.equals("Regulation")){
			return browse_Regulation_(__tailSelector);
		}
		else if (__ontoSelector.equals("Activation")){
			return browse_Activation_(__tailSelector);
		}
		else if (__ontoSelector.equals("Inhibition")){
			return browse_Inhibition_(__tailSelector);
		}
		else if (__ontoSelector.equals("Catalysis")){
			return browse_Catalysis_(__tailSelector);
		}
		else {//EXTEND
			// Unmatched names pass the original selector upward. The superclass splits it again
			// and decides whether the name means anything to it.
			return super.browse(theSelector);
		}
	}
	
	
	/**
	 * Reads the HasEntity tuples that reference this metabolite. With no tail, it returns a new
	 * ArrayList copy, so callers can change the result without altering the list the accessor
	 * returned.
	 */
	private final List<AMInstance> browse_HasEntity_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.HasEntity> __tmpassociated = HasEntity();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			// Every tuple must be a DefaultHasEntity, or the cast throws. The results of each
			// tuple are appended in iteration order.
			Iterator<norvitra.network.model.HasEntity> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultHasEntity) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Same shape as the HasEntity helper, for part-of-complex tuples. Each one browses the tail
	 * from its own entity and complex roles.
	 */
	private final List<AMInstance> browse_IsPartOfComplex_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.IsPartOfComplex> __tmpassociated = IsPartOfComplex();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.IsPartOfComplex> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultIsPartOfComplex) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Reads the IsReactantOf tuples. Without a tail, the tuples themselves are the answer.
	 */
	private final List<AMInstance> browse_IsReactantOf_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.IsReactantOf> __tmpassociated = IsReactantOf();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			// Results are concatenated with no removal of duplicates. Two reactant tuples browsed
			// with a tail naming "reaction" give a two-element list even when both tuples point at
			// the same reaction. With no tuples, the loop never runs, so an invalid tail yields an
			// empty list instead of a BadSelectorException.
			Iterator<norvitra.network.model.IsReactantOf> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultIsReactantOf) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Same pattern for product-of tuples. Each element must be a DefaultIsProductOf for the cast
	 * to succeed.
	 */
	private final List<AMInstance> browse_IsProductOf_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.IsProductOf> __tmpassociated = IsProductOf();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.IsProductOf> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultIsProductOf) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * "Regulation", "Activation" and "Inhibition" are separate selectors. Each reads only its own
	 * accessor, and the results of one are never merged into another's.
	 */
	private final List<AMInstance> browse_Regulation_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.Regulation> __tmpassociated = Regulation();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.Regulation> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultRegulation) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Activation tuples are returned as a copy, or browsed one by one when a tail is given.
	 */
	private final List<AMInstance> browse_Activation_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.Activation> __tmpassociated = Activation();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.Activation> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultActivation) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Inhibition tuples follow the same pattern. A tuple that is not a DefaultInhibition makes the
	 * cast throw.
	 */
	private final List<AMInstance> browse_Inhibition_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.Inhibition> __tmpassociated = Inhibition();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.Inhibition> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultInhibition) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	/**
	 * Catalysis tuples follow the same pattern. An empty list gives an empty result whatever the
	 * tail.
	 */
	private final List<AMInstance> browse_Catalysis_(String theTailSelector) throws BadSelectorException {
		List<norvitra.network.model.Catalysis> __tmpassociated = Catalysis();
		//TERMINAL
		if (theTailSelector == null){
			return new ArrayList<AMInstance>(__tmpassociated);
		}
		//RECURSIVELY BROWSE 
		else {
			Iterator<norvitra.network.model.Catalysis> __it = __tmpassociated.iterator();
			ArrayList<AMInstance> result = new ArrayList<AMInstance>();
			while (__it.hasNext()){
				result.addAll(((DefaultCatalysis) __it.next()).browse(theTailSelector));
			}
			return result;
		}
	}
	
	/**
	 * Other generated  method
	 */
	
	
	public void addInReferencedList(RAMTuple theTuple){
		// Public here, so it can be called from outside the package. Tuple setters call it on the
		// new role value after taking the tuple off the old one.
		super.addInReferencedList(theTuple);
	}
	
	/**
	 * Protected, but the tuple classes in this package can still call it, because Java's protected
	 * access includes the same package.
	 */
	protected void removeFromReferencedList(RAMTuple theTuple){
		super.removeFromReferencedList(theTuple);
	}
		
	/** 
	 * Attribute change notification method
	 * (Observable dependencies)
	 */
	protected void notifySlotChange(Slot theSlot, Object theOldValue, Object theNewValue){
		// Only forwards to the superclass, with no metabolite-specific reaction to a slot change.
		super.notifySlotChange(theSlot, theOldValue, theNewValue);
	}
}
