/*
 * Represents one tuple of the part-of-complex association, with two roles, "entity" and "complex",
 * kept in the roles map inherited from RAMTuple. The getters read a role straight from that map.
 * Each setter takes this tuple off the old value's referenced list, adds it to the new value's
 * list, stores the new value and then sends a slot-change notification. browse splits a selector
 * into a role name and a tail. It returns the role value alone when there is no tail, and
 * otherwise passes the tail to that value's own browse.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Complex;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

public class DefaultIsPartOfComplex extends RAMTuple implements IsPartOfComplex {

	/**
	 * Constructors for Tuple associations
	 */
	public DefaultIsPartOfComplex(RAMAssociation association, Link link){
		super(association, link);
	}
	public DefaultIsPartOfComplex(RAMAssociation association, InstanceValues localValues, HashMap<String, Object> additionalClassSlots){
		super(association, localValues, additionalClassSlots);
	}
	protected DefaultIsPartOfComplex(){
	}
	
	public RegulatingEntity entity() {
		return ((RegulatingEntity)getRolesMap().get("entity")); 
	}
	/**
	 * The role must already hold a value, because the old value is dereferenced to drop this
	 * tuple. Both the old and the new value must be DefaultRegulatingEntity instances, or the cast
	 * throws. The map is updated before the notification, so the store already holds the new
	 * entity when notifySlotChange runs. The previous entity is returned.
	 */
	public RegulatingEntity entity(RegulatingEntity newEntity){
		DefaultRegulatingEntity oldEntity;
		oldEntity = (DefaultRegulatingEntity)getRolesMap().get("entity");
		oldEntity.removeFromReferencedList(this);
		((DefaultRegulatingEntity)newEntity).addInReferencedList(this);
		getRolesMap().put("entity", newEntity);
		notifySlotChange(isA().lookupSlot("entity"), oldEntity, newEntity);
		return oldEntity;
	}

	public Complex complex() {
		return ((Complex)getRolesMap().get("complex")); 
	}
	/**
	 * Same steps as the entity setter, for the complex role. The old complex must exist, and both
	 * the old and the new complex must be DefaultComplex instances.
	 */
	public Complex complex(Complex newComplex){
		DefaultComplex oldComplex;
		oldComplex = (DefaultComplex)getRolesMap().get("complex");
		oldComplex.removeFromReferencedList(this);
		((DefaultComplex)newComplex).addInReferencedList(this);
		getRolesMap().put("complex", newComplex);
		notifySlotChange(isA().lookupSlot("complex"), oldComplex, newComplex);
		return oldComplex;
	}

	/**
	 * Browsing generated methods
	 */
	/**
	 * Navigate in the ontology associations among entities that refer to this association (multi-role associations)
	 * @param theSelector a string representing the selection rules. 
	 * @return a list of objects that are selected according to the given selector. 
	 * @throws BadSelectorException if the selector fails to select elements.
	 */
	public List<AMInstance> browse(String theSelector) throws BadSelectorException {
		String __ontoSelector = BrowseUtil.browserPrefix(theSelector);
		String __tailSelector = BrowseUtil.browserSuffix(theSelector);
		// BrowseUtil yields a null prefix when it finds no first step, and that is reported as an
		// empty selector. A name other than the two roles is rejected here and never deferred to
		// the superclass.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("entity")){
			return browse_entity_(__tailSelector);
		}
		else if (__ontoSelector.equals("complex")){
			return browse_complex_(__tailSelector);
		}
		else {//FAILS
			throw new BadSelectorException("unknown selector : " + __ontoSelector);
		}
	}
	
	
	private final List<AMInstance> browse_entity_(String theTailSelector) throws BadSelectorException {
		RegulatingEntity __entity;
		__entity = entity();
		//TERMINAL
		if (theTailSelector == null){
			ArrayList<AMInstance> result;
			result = new ArrayList<AMInstance>(1);
			result.add(__entity);
			return result;
		}
		//RECURSIVELY BROWSE 
		else {
			// A non-null tail is resolved from the entity's side, so each further step is read by
			// the browse of whichever class is reached.
			return __entity.browse(theTailSelector);
		}
	}
	
	private final List<AMInstance> browse_complex_(String theTailSelector) throws BadSelectorException {
		Complex __complex;
		__complex = complex();
		//TERMINAL
		if (theTailSelector == null){
			ArrayList<AMInstance> result;
			result = new ArrayList<AMInstance>(1);
			result.add(__complex);
			return result;
		}
		//RECURSIVELY BROWSE 
		else {
			return __complex.browse(theTailSelector);
		}
	}
	
/**
 * Only forwards to RAMTuple. Both setters send their notification through this method, so an
 * override here or in a subclass sees every role change.
 */
protected void notifySlotChange(Slot s, Object oldValue, Object newValue){
	super.notifySlotChange(s, oldValue, newValue);
}


} // IsPartOfComplex
