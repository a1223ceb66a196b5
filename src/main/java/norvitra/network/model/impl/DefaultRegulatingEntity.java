/*
 * Represents a regulating entity that can take part in complexes, reactions and regulations, and
 * gives typed access to its association tuples. Getters declared here look up an association by
 * name in the containing RKnowledgeBase and keep the tuples of that association or of a
 * specialization of it. The HasEntity and IsReactantOf getters are not declared here and come from
 * DefaultEntity. browse dispatches on the first segment of a selector to one of these collections
 * and either returns the tuples or forwards the rest to each tuple. Any first segment not listed
 * is handed, with the whole selector, to DefaultEntity.browse.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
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
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 * <b>RegulatingEntity</b>
 */
public class DefaultRegulatingEntity extends DefaultEntity implements RegulatingEntity {

	// ===========================================
	// Constructeurs, destructeurs, fabriques
	// ===========================================
	public DefaultRegulatingEntity(
			String id, RAMClass owner) {
		super(id, owner);
	}
	
	public DefaultRegulatingEntity(String id, RAMClass owner, InstanceValues values) {
		super(id, owner, values);
	}

	/**
	 * Leaves all state to the superclass's no-argument constructor; only subclasses and package
	 * code can call it.
	 */
	protected DefaultRegulatingEntity() {}

	/**
	 * Resolves the first segment of the selector to an association of this
	 * entity and browses the rest of the selector from the matching tuples.
	 * Selectors not handled here are passed on to the superclass.
	 * 
	 * @param selector the selector to resolve.
	 * @return list of instances 
	 * @throws BadSelectorException the selector is empty or isn't found in this entity.
	 */
	public List < AMInstance > browse(String selector) throws BadSelectorException {
		// A null prefix is treated as an empty selector and a null suffix as the end of the path.
		String prefix = BrowseUtil.browserPrefix(selector);
		String suffix = BrowseUtil.browserSuffix(selector);
	
		// Unmatched prefixes fall through to super.browse with the full selector, not the suffix,
		// so the superclass splits it again and decides whether it is an error. HasEntity and
		// IsReactantOf are dispatched here although their getters are inherited.
		if (prefix == null) throw new BadSelectorException("Empty selector");
		// appel du selecteur dans "prefix"
		else if (prefix.equals("HasEntity") )
			return browse_HasEntity_(suffix);
			
		else if (prefix.equals("IsPartOfComplex") )
			return browse_IsPartOfComplex_(suffix);
			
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
			return super.browse(selector);
	}
	

	// Getters
	@Override
	public List<IsPartOfComplex> IsPartOfComplex() {		
		// The container must be an RKnowledgeBase, or this cast throws ClassCastException.
		RKnowledgeBase prj = (RKnowledgeBase)getContainer();
		
		AMAssociation ass = prj.lookupAssociation("IsPartOfComplex");						
		List < IsPartOfComplex > li = new ArrayList < IsPartOfComplex > ();
		Set<RAMTuple> tuples = this.getTuplesSet();
		// A null tuple set gives an empty list rather than null, which the browse helpers rely on
		// when iterating.
		if(tuples!=null)
		for (RAMTuple tup : tuples) {
			// Tuples of any specialization of IsPartOfComplex are included, and each must
			// implement IsPartOfComplex for the cast to succeed.
			if( tup.isA().equals(ass) || tup.isA().isSpecializationOf(ass)){
				li.add((IsPartOfComplex)tup);
			}
		}
		return li;
	}
	

	/**
	 * Same name-based filtering as IsPartOfComplex(), keyed on IsProductOf.
	 */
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
	 * Includes tuples of associations that specialize Regulation, so this list can be larger than
	 * any single subtype's list. Example: one plain Regulation tuple plus one tuple of a
	 * specializing association gives two entries.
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
	 * Uses the inherited HasEntity() getter, and each returned tuple must be a DefaultHasEntity or
	 * the cast below throws ClassCastException.
	 */
	private final List<AMInstance> browse_HasEntity_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < HasEntity > collec = HasEntity();
			// Without a suffix the tuples themselves are the result; with no tuples either branch
			// returns an empty list.
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < HasEntity > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					// Results are concatenated in tuple order, duplicates kept. Example: three
					// tuples each yielding one instance give a three-element list, and a
					// BadSelectorException from any tuple ends the call.
					value.addAll(((DefaultHasEntity) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	/**
	 * Same pattern for IsPartOfComplex tuples, each browsed through DefaultIsPartOfComplex.
	 */
	private final List<AMInstance> browse_IsPartOfComplex_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			List < IsPartOfComplex > collec = IsPartOfComplex();
			if (suffix == null)
			{
				res = new ArrayList < AMInstance > (collec);
			}
			else
			{
				Iterator < IsPartOfComplex > itt = collec.iterator();
				List < AMInstance > value = new ArrayList < AMInstance > ();
				while (itt.hasNext()) {
					value.addAll(((DefaultIsPartOfComplex) itt.next()).browse(suffix));
				}
				res = value;
			}
		}
		return res;
	}
	
	/**
	 * Uses the inherited IsReactantOf() getter; each tuple must be a DefaultIsReactantOf.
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
	 * DefaultRegulation.browse accepts only entity or reaction next. Example: a suffix of reaction
	 * returns the reaction role player of each Regulation tuple, one per tuple, repeats included.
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
	
	/**
	 * Same pattern for Catalysis tuples, each browsed through DefaultCatalysis.
	 */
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
	public void addInReferencedList(RAMTuple referencingTuple) {
		// Only delegates. DefaultRegulation calls it on the new entity when rebinding its entity
		// role.
		super.addInReferencedList(referencingTuple);
	}

	/**
	 * Protected access covers this package, so DefaultRegulation can call it on the entity it is
	 * leaving.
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
