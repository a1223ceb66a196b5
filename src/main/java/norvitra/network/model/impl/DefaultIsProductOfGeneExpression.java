/*
 * Narrows the product-of tuple to gene expression: the "reactionProduct" role is read as a
 * GeneProduct and the "reaction" role as a GeneExpression. It uses the same roles-map keys as
 * DefaultIsProductOf, so both classes see the same stored values. The setters keep the parent's
 * parameter types so that they override the parent setters, and they enforce the narrower types
 * through casts. browse handles both role names itself and hands any other name to the parent. The
 * parent then rejects it as unknown.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.IsProductOfGeneExpression;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

public class DefaultIsProductOfGeneExpression extends DefaultIsProductOf implements IsProductOfGeneExpression {

	/**
	 * Constructors for Tuple associations
	 */
	public DefaultIsProductOfGeneExpression(RAMAssociation association, Link link){
		super(association, link);
	}
	public DefaultIsProductOfGeneExpression(RAMAssociation association, InstanceValues localValues, HashMap<String, Object> additionalClassSlots){
		super(association, localValues, additionalClassSlots);
	}
	protected DefaultIsProductOfGeneExpression(){
	}
	
	/**
	 * The return type is narrower than the parent's RegulatingEntity, which Java allows for an
	 * override because GeneProduct is a subtype. A stored value of another type fails the cast.
	 */
	public GeneProduct reactionProduct() {
		return ((GeneProduct)getRolesMap().get("reactionProduct")); 
	}
	/**
	 * The parameter stays RegulatingEntity so that this method overrides the parent setter. Both
	 * the old and the new value must in fact be DefaultGeneProduct instances, and an old value
	 * must be present. As in the parent, the sequence is detach, attach, store, notify, and the
	 * old product is returned.
	 */
	public GeneProduct reactionProduct(RegulatingEntity newReactionProduct){
		DefaultGeneProduct oldReactionProduct;
		oldReactionProduct = (DefaultGeneProduct)getRolesMap().get("reactionProduct");
		oldReactionProduct.removeFromReferencedList(this);
		((DefaultGeneProduct)newReactionProduct).addInReferencedList(this);
		getRolesMap().put("reactionProduct", newReactionProduct);
		notifySlotChange(isA().lookupSlot("reactionProduct"), oldReactionProduct, newReactionProduct);
		return oldReactionProduct;
	}

	public GeneExpression reaction() {
		return ((GeneExpression)getRolesMap().get("reaction")); 
	}
	/**
	 * Accepts any Reaction to match the parent signature, but both the old and the new reaction
	 * must be DefaultGeneExpression instances, or the cast throws.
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
		// Both role names are caught before the fallback, so the parent's browse only ever
		// receives names that neither class knows.
		if (__ontoSelector == null){
			throw new BadSelectorException("Empty selector");
		}
		else if (__ontoSelector.equals("reactionProduct")){
			return browse_reactionProduct_(__tailSelector);
		}
		else if (__ontoSelector.equals("reaction")){
			return browse_reaction_(__tailSelector);
		}
		else {//EXTEND
			// Passes the untouched selector, which the parent splits again. With both roles
			// handled above, the parent ends in its "unknown selector" exception.
			return super.browse(theSelector);
		}
	}
	
	
	/**
	 * Duplicates the parent's helper because that one is private. Calling reactionProduct() here
	 * yields the GeneProduct-typed value.
	 */
	private final List<AMInstance> browse_reactionProduct_(String theTailSelector) throws BadSelectorException {
		GeneProduct __reactionProduct;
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
			// A remaining tail is browsed from the gene product itself.
			return __reactionProduct.browse(theTailSelector);
		}
	}
	
	/**
	 * With no tail, the single result is the gene expression. Otherwise the tail continues from
	 * it.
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
 * Only forwards upward. The narrowed setters notify through this method.
 */
protected void notifySlotChange(Slot s, Object oldValue, Object newValue){
	super.notifySlotChange(s, oldValue, newValue);
}


} // IsProductOfGeneExpression
