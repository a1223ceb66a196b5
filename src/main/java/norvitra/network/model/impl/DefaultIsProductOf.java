/*
 * Represents one tuple of the product-of association, linking a "reactionProduct" role to a
 * "reaction" role held in the RAMTuple roles map. The getters cast the stored values. Each setter
 * moves this tuple from the old value's referenced list to the new value's list, writes the map
 * and then sends a slot-change notification. browse reads the first selector step as a role name.
 * It returns that role's value, or forwards the rest of the selector to it.
 * DefaultIsProductOfGeneExpression narrows both roles and builds on this dispatch.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

public class DefaultIsProductOf extends RAMTuple implements IsProductOf {

	/**
	 * Constructors for Tuple associations
	 */
	public DefaultIsProductOf(RAMAssociation association, Link link){
		super(association, link);
	}
	public DefaultIsProductOf(RAMAssociation association, InstanceValues localValues, HashMap<String, Object> additionalClassSlots){
		super(association, localValues, additionalClassSlots);
	}
	protected DefaultIsProductOf(){
	}
	
	public RegulatingEntity reactionProduct() {
		return ((RegulatingEntity)getRolesMap().get("reactionProduct")); 
	}
	/**
	 * Requires an existing product in the map, since its referenced list is updated first. Both
	 * values must be DefaultRegulatingEntity instances. The order is: detach the old value, attach
	 * the new one, store it, notify. Because the store comes before the notification, the map
	 * already holds the new product when notifySlotChange runs. The replaced product is returned
	 * to the caller.
	 */
	public RegulatingEntity reactionProduct(RegulatingEntity newReactionProduct){
		DefaultRegulatingEntity oldReactionProduct;
		oldReactionProduct = (DefaultRegulatingEntity)getRolesMap().get("reactionProduct");
		oldReactionProduct.removeFromReferencedList(this);
		((DefaultRegulatingEntity)newReactionProduct).addInReferencedList(this);
		getRolesMap().put("reactionProduct", newReactionProduct);
		notifySlotChange(isA().lookupSlot("reactionProduct"), oldReactionProduct, newReactionProduct);
		return oldReactionProduct;
	}

	public Reaction reaction() {
		return ((Reaction)getRolesMap().get("reaction")); 
	}
	/**
	 * Mirrors the product setter for the reaction role. Both the old and the new reaction must be
	 * DefaultReaction instances, and an old one must be present.
	 */
	public Reaction reaction(Reaction newReaction){
		DefaultReaction oldReaction;
		oldReaction = (DefaultReaction)getRolesMap().get("reaction");
		oldReaction.removeFromReferencedList(this);
		((DefaultReaction)newReaction).addInReferencedList(this);
		getRolesMap().put("reaction", newReaction);
		notifySlotChange(isA().lookupSlot("reaction"), oldReaction, newReaction);
		return oldReaction;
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
		// A null prefix from BrowseUtil is treated as an empty selector. Names other than
		// "reactionProduct" and "reaction" fail here rather than being deferred upward.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("reactionProduct")){
			return browse_reactionProduct_(__tailSelector);
		}
		else if (__ontoSelector.equals("reaction")){
			return browse_reaction_(__tailSelector);
		}
		else {//FAILS
			throw new BadSelectorException("unknown selector : " + __ontoSelector);
		}
	}
	
	
	private final List<AMInstance> browse_reactionProduct_(String theTailSelector) throws BadSelectorException {
		RegulatingEntity __reactionProduct;
		__reactionProduct = reactionProduct();
		//TERMINAL
		if (theTailSelector == null){
			ArrayList<AMInstance> result;
			result = new ArrayList<AMInstance>(1);
			result.add(__reactionProduct);
			return result;
		}
		//RECURSIVELY BROWSE 
		else {
			return __reactionProduct.browse(theTailSelector);
		}
	}
	
	private final List<AMInstance> browse_reaction_(String theTailSelector) throws BadSelectorException {
		Reaction __reaction;
		// reaction() is an overridable call, so on a subclass instance this reads through the
		// subclass's getter.
		__reaction = reaction();
		//TERMINAL
		if (theTailSelector == null){
			ArrayList<AMInstance> result;
			result = new ArrayList<AMInstance>(1);
			result.add(__reaction);
			return result;
		}
		//RECURSIVELY BROWSE 
		else {
			// A remaining tail is handed to the reaction, whose own browse decides what the next
			// step means.
			return __reaction.browse(theTailSelector);
		}
	}
	
/**
 * Pure pass-through to RAMTuple. Both role setters notify through this method.
 */
protected void notifySlotChange(Slot s, Object oldValue, Object newValue){
	super.notifySlotChange(s, oldValue, newValue);
}


} // IsProductOf
