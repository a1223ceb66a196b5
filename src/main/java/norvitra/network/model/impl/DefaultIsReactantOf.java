/*
 * Represents one tuple of the reactant-of association, holding a "reactant" entity and a
 * "reaction" in the RAMTuple roles map. The getters cast the stored values. Each setter keeps the
 * referenced lists of the old and new values in step with the map before it sends a slot-change
 * notification. browse takes the first selector step as a role name and either returns that role's
 * value or continues browsing from it. DefaultIsPromoterForGeneExpression extends this class with
 * narrower role types.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Entity;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

public class DefaultIsReactantOf extends RAMTuple implements IsReactantOf {

	/**
	 * Constructors for Tuple associations
	 */
	public DefaultIsReactantOf(RAMAssociation association, Link link){
		super(association, link);
	}
	public DefaultIsReactantOf(RAMAssociation association, InstanceValues localValues, HashMap<String, Object> additionalClassSlots){
		super(association, localValues, additionalClassSlots);
	}
	protected DefaultIsReactantOf(){
	}
	
	public Entity reactant() {
		return ((Entity)getRolesMap().get("reactant")); 
	}
	/**
	 * The old reactant must exist and be a DefaultEntity, because this tuple is first removed from
	 * its referenced list. The new reactant must also be a DefaultEntity. It is added and stored
	 * before the notification, so the map already holds it when notifySlotChange runs. The old
	 * reactant is returned.
	 */
	public Entity reactant(Entity newReactant){
		DefaultEntity oldReactant;
		oldReactant = (DefaultEntity)getRolesMap().get("reactant");
		oldReactant.removeFromReferencedList(this);
		((DefaultEntity)newReactant).addInReferencedList(this);
		getRolesMap().put("reactant", newReactant);
		notifySlotChange(isA().lookupSlot("reactant"), oldReactant, newReactant);
		return oldReactant;
	}

	public Reaction reaction() {
		return ((Reaction)getRolesMap().get("reaction")); 
	}
	/**
	 * Same sequence for the reaction role. Both values must be DefaultReaction instances.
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
		// BrowseUtil gives a null prefix when there is no first step, and that becomes an "Empty
		// selector" error.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("reactant")){
			return browse_reactant_(__tailSelector);
		}
		else if (__ontoSelector.equals("reaction")){
			return browse_reaction_(__tailSelector);
		}
		else {//FAILS
			// Any other role name is an error here, because this class does not fall back to its
			// superclass.
			throw new BadSelectorException("unknown selector : " + __ontoSelector);
		}
	}
	
	
	/**
	 * reactant() is overridable, so on a DefaultIsPromoterForGeneExpression it reads the
	 * Promoter-typed getter.
	 */
	private final List<AMInstance> browse_reactant_(String theTailSelector) throws BadSelectorException {
		Entity __reactant;
		__reactant = reactant();
		//TERMINAL
		if (theTailSelector == null){
			ArrayList<AMInstance> result;
			result = new ArrayList<AMInstance>(1);
			result.add(__reactant);
			return result;
		}
		//RECURSIVELY BROWSE 
		else {
			// A tail continues the walk inside the reactant's own browse.
			return __reactant.browse(theTailSelector);
		}
	}
	
	private final List<AMInstance> browse_reaction_(String theTailSelector) throws BadSelectorException {
		Reaction __reaction;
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
			// With a tail, the reaction interprets the remaining steps. Without one, it is
			// returned alone.
			return __reaction.browse(theTailSelector);
		}
	}
	
/**
 * Plain pass-through to RAMTuple. Both setters notify through here.
 */
protected void notifySlotChange(Slot s, Object oldValue, Object newValue){
	super.notifySlotChange(s, oldValue, newValue);
}


} // IsReactantOf
