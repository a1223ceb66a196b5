/*
 * Represents a reaction instance in a knowledge base and gives typed access to the association
 * tuples it takes part in. Each getter looks up one association by name in the containing
 * RKnowledgeBase. It then filters this object's tuple set down to tuples of that association or of
 * a specialization of it. browse splits a selector into a first segment and a rest, picks the
 * matching getter, and either returns the tuples themselves or passes the rest to each tuple's own
 * browse, concatenating the results. getInteractionNetwork reaches the network through the
 * HasReaction tuples.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.HasReaction;
import norvitra.network.model.Inhibition;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Reaction;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMObject;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 * <b>Reaction</b>
 */
public class DefaultReaction extends RAMObject implements Reaction {

	// ===========================================
	// Constructeurs, destructeurs, fabriques
	// ===========================================
	public DefaultReaction(
			String id, RAMClass owner) {
		super(id, owner);
	}
	
	public DefaultReaction(String id, RAMClass owner, InstanceValues values) {
		super(id, owner, values);
	}

	/**
	 * Leaves all state to RAMObject's no-argument constructor; being protected, only subclasses
	 * and code in this package can call it.
	 */
	protected DefaultReaction() {}

	/**
	 * Resolves the first segment of the selector to an association of this
	 * reaction and browses the rest of the selector from the matching tuples.
	 * 
	 * @param selector the selector to resolve.
	 * @return list of instances 
	 * @throws BadSelectorException the selector is empty or isn't found in this reaction.
	 */
	public List < AMInstance > browse(String selector) throws BadSelectorException {
		// The code treats a null prefix as an empty selector and a null suffix as the end of the
		// path, so the split done by BrowseUtil decides where browsing stops.
		String prefix = BrowseUtil.browserPrefix(selector);
		String suffix = BrowseUtil.browserSuffix(selector);
	
		// Dispatch is by exact, case-sensitive string match, and an unmatched prefix raises
		// BadSelectorException here rather than being passed to a superclass as
		// DefaultRegulatingEntity does.
		if (prefix == null) throw new BadSelectorException("Empty selector");
		// appel du selecteur dans "prefix"
		else if (prefix.equals("HasReaction") )
			return browse_HasReaction_(suffix);
			
		else if (prefix.equals("IsReactantOf") )
			return browse_IsReactantOf_(suffix);
			
		else if (prefix.equals("IsProductOf") )
			return browse_IsProductOf_(suffix);
			
		else if (prefix.equals("Regulation") )
			return browse_Regulation_(suffix);
			
		else if (prefix.equals("Activation") )
			return browse_Activation_(suffix);
			
		else if (prefix.equals("Inhibition") )
			return browse_Inhibition_(suffix);
			
		else if (prefix.equals("Catalysis") )
			return browse_Catalysis_(suffix);
			
		else
			throw new BadSelectorException("unknown selector : " + prefix);
	}
	

	// Getters
	@Override
	public List<HasReaction> HasReaction() {		
		// Every getter requires this object to sit in an RKnowledgeBase container; any other
		// container type makes this cast throw ClassCastException.
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("HasReaction");						
		List < HasReaction > li = new ArrayList < HasReaction > ();
		// A null tuple set yields an empty list rather than null, so callers such as the browse
		// helpers can iterate the result without a check.
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			// Subtypes count: tuples of any association that specializes HasReaction are returned
			// too, and each must still implement HasReaction for the cast to succeed.
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((HasReaction)tup);
			}
		}
		return li;
	}
	

	/**
	 * Same name-based filtering as HasReaction(), keyed on the IsReactantOf association.
	 */
	@Override
	public List<IsReactantOf> IsReactantOf() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("IsReactantOf");						
		List < IsReactantOf > li = new ArrayList < IsReactantOf > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((IsReactantOf)tup);
			}
		}
		return li;
	}
	

	@Override
	public List<IsProductOf> IsProductOf() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("IsProductOf");						
		List < IsProductOf > li = new ArrayList < IsProductOf > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((IsProductOf)tup);
			}
		}
		return li;
	}
	

	/**
	 * Because specializations match, if Activation were declared as a specialization of
	 * Regulation, a reaction with one Regulation tuple and two Activation tuples would return
	 * three entries here and two from Activation().
	 */
	@Override
	public List<Regulation> Regulation() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("Regulation");						
		List < Regulation > li = new ArrayList < Regulation > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((Regulation)tup);
			}
		}
		return li;
	}
	

	@Override
	public List<Activation> Activation() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("Activation");						
		List < Activation > li = new ArrayList < Activation > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((Activation)tup);
			}
		}
		return li;
	}
	

	@Override
	public List<Inhibition> Inhibition() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("Inhibition");						
		List < Inhibition > li = new ArrayList < Inhibition > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((Inhibition)tup);
			}
		}
		return li;
	}
	

	@Override
	public List<Catalysis> Catalysis() {		
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("Catalysis");						
		List < Catalysis > li = new ArrayList < Catalysis > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((Catalysis)tup);
			}
		}
		return li;
	}
	

	/**
	 * With no suffix the matching tuples themselves are returned as instances; otherwise each
	 * tuple browses the suffix and the lists are concatenated in tuple order, duplicates kept. No
	 * matching tuples gives an empty list in both branches.
	 */
	private final List<AMInstance> browse_HasReaction_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < HasReaction > collec = HasReaction();
			if (suffix == null)
			{
				// The typed list of tuples is copied into a list of AMInstance so it fits the
				// browse return type.
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < HasReaction > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					// Every tuple must be a DefaultHasReaction or this cast throws
					// ClassCastException. Example: two tuples whose browse each return one
					// instance give a two-element result, and a BadSelectorException from any
					// tuple aborts the whole call.
					value.addAll(((DefaultHasReaction) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	/**
	 * Same two-branch pattern, with each tuple browsed through DefaultIsReactantOf.
	 */
	private final List<AMInstance> browse_IsReactantOf_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < IsReactantOf > collec = IsReactantOf();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < IsReactantOf > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultIsReactantOf) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	private final List<AMInstance> browse_IsProductOf_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < IsProductOf > collec = IsProductOf();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < IsProductOf > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultIsProductOf) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	/**
	 * Regulation tuples are browsed through DefaultRegulation.browse, which accepts only entity or
	 * reaction as the next segment. Any other next segment fails for the first tuple and stops the
	 * loop.
	 */
	private final List<AMInstance> browse_Regulation_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < Regulation > collec = Regulation();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < Regulation > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultRegulation) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	/**
	 * Same pattern for Activation tuples; each must be a DefaultActivation instance.
	 */
	private final List<AMInstance> browse_Activation_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < Activation > collec = Activation();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < Activation > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultActivation) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	private final List<AMInstance> browse_Inhibition_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < Inhibition > collec = Inhibition();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < Inhibition > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultInhibition) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	private final List<AMInstance> browse_Catalysis_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < Catalysis > collec = Catalysis();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < Catalysis > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultCatalysis) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	
	// ===================================
	//  Roles particuliers
	// ===================================
	@Override
	public InteractionNetwork getInteractionNetwork() {
		// Returns null when the reaction has no HasReaction tuple. With several, the one used
		// comes first in the tuple set's iteration order, which the getter's list keeps.
		List<HasReaction> li = HasReaction();
		if(li.isEmpty())
			return null;
		else
			return li.get(0).network();

	}

	/**
	 * Only delegates. DefaultRegulation calls it on the new reaction when rebinding its reaction
	 * role.
	 */
	public void addInReferencedList(RAMTuple referencingTuple) {
		super.addInReferencedList(referencingTuple);
	}

	/**
	 * Protected access includes the package, so this override lets DefaultRegulation call it on
	 * the reaction it is leaving.
	 */
	protected void removeFromReferencedList(RAMTuple referencingTuple) {
		super.removeFromReferencedList(referencingTuple);
	}

	/**
	 * Delegates to the inherited handler with no extra work.
	 */
	@Override
	protected void notifySlotChange(Slot slot, Object oldValue, Object newValue) {
		super.notifySlotChange(slot, oldValue, newValue);
		
	}
	
}
