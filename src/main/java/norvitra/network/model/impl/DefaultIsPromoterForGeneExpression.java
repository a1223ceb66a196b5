/*
 * Specialises the reactant-of tuple for gene expression: the "reactant" role is typed as a
 * Promoter and the "reaction" role as a GeneExpression. It reuses the roles-map keys of
 * DefaultIsReactantOf, so code written against the parent type reads the same values. Setters keep
 * the parent's parameter types so that they override the parent setters, and they cast to the
 * promoter and gene-expression implementations. browse resolves both roles locally and passes any
 * other name to the parent. The parent then reports it as unknown.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Entity;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.IsPromoterForGeneExpression;
import norvitra.network.model.Promoter;
import norvitra.network.model.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

public class DefaultIsPromoterForGeneExpression extends DefaultIsReactantOf implements IsPromoterForGeneExpression {

	/**
	 * Constructors for Tuple associations
	 */
	public DefaultIsPromoterForGeneExpression(RAMAssociation association, Link link){
		super(association, link);
	}
	public DefaultIsPromoterForGeneExpression(RAMAssociation association, InstanceValues localValues, HashMap<String, Object> additionalClassSlots){
		super(association, localValues, additionalClassSlots);
	}
	protected DefaultIsPromoterForGeneExpression(){
	}
	
	/**
	 * Covariant override of the parent's Entity getter. The stored reactant must be a Promoter, or
	 * the cast fails.
	 */
	public Promoter reactant() {
		return ((Promoter)getRolesMap().get("reactant")); 
	}
	/**
	 * Takes an Entity so that it overrides the parent setter. Both the old and the new reactant
	 * must be DefaultPromoter instances, and an old one must already be present. The new reactant
	 * is stored before the notification is sent, and the replaced promoter is returned.
	 */
	public Promoter reactant(Entity newReactant){
		DefaultPromoter oldReactant;
		oldReactant = (DefaultPromoter)getRolesMap().get("reactant");
		oldReactant.removeFromReferencedList(this);
		((DefaultPromoter)newReactant).addInReferencedList(this);
		getRolesMap().put("reactant", newReactant);
		notifySlotChange(isA().lookupSlot("reactant"), oldReactant, newReactant);
		return oldReactant;
	}

	public GeneExpression reaction() {
		return ((GeneExpression)getRolesMap().get("reaction")); 
	}
	/**
	 * Same pattern for the reaction role. Both values must be DefaultGeneExpression instances.
	 */
	public GeneExpression reaction(Reaction newReaction){
		DefaultGeneExpression oldReaction;
		oldReaction = (DefaultGeneExpression)getRolesMap().get("reaction");
		oldReaction.removeFromReferencedList(this);
		((DefaultGeneExpression)newReaction).addInReferencedList(this);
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
		// An empty first step is rejected before any role is looked at.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("reactant")){
			return browse_reactant_(__tailSelector);
		}
		else if (__ontoSelector.equals("reaction")){
			return browse_reaction_(__tailSelector);
		}
		else {//EXTEND
			// The full selector goes to DefaultIsReactantOf.browse, which splits it again. Because
			// "reactant" and "reaction" never reach it from here, that call always throws for the
			// unrecognised name.
			return super.browse(theSelector);
		}
	}
	
	
	/**
	 * The parent's helpers are private, so this class keeps its own copies that read the narrowed
	 * getters.
	 */
	private final List<AMInstance> browse_reactant_(String theTailSelector) throws BadSelectorException {
		Promoter __reactant;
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
			// A tail is resolved from the promoter's side, by its own browse.
			return __reactant.browse(theTailSelector);
		}
	}
	
	/**
	 * No tail yields a one-element list holding the gene expression. A tail is passed on to it.
	 */
	private final List<AMInstance> browse_reaction_(String theTailSelector) throws BadSelectorException {
		GeneExpression __reaction;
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
			return __reaction.browse(theTailSelector);
		}
	}
	
/**
 * Forwards unchanged to the parent. Both setters notify through here.
 */
protected void notifySlotChange(Slot s, Object oldValue, Object newValue){
	super.notifySlotChange(s, oldValue, newValue);
}


} // IsPromoterForGeneExpression
