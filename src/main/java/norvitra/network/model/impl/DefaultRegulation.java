/*
 * Represents one regulation tuple linking a RegulatingEntity in the entity role to a Reaction in
 * the reaction role; both players are kept in the inherited roles map under those names. The
 * setters rebind a role while keeping both players' referenced lists in step. browse follows a
 * selector from a role to its player and beyond.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

/**
 * <b>Regulation</b>
 */
public class DefaultRegulation extends  RAMTuple   implements  Regulation  {

	// ===========================================
	// Constructeurs, destructeurs, fabriques
	// ===========================================
	public DefaultRegulation(RAMAssociation ass, Link link) {
		super(ass, link);
	}

	public DefaultRegulation(RAMAssociation ass, InstanceValues values, HashMap<String, Object> _rolesMap) {
		super(ass, values, _rolesMap);
	}

	protected DefaultRegulation() {}
	
	// ===================================
	//  Roles individuels
	// ===================================
	@Override
	public RegulatingEntity entity() { 
		// Returns null when the map has no entity entry; a player of another type makes the cast
		// throw.
		return (RegulatingEntity) getRolesMap().get("entity");
	}
	
	@Override
	public RegulatingEntity entity(RegulatingEntity rolePlayer) {
		// Order matters: the tuple leaves the old player's referenced list and joins the new one,
		// then the map is updated, and only then are listeners told with old and new values. Both
		// players must be non-null DefaultRegulatingEntity instances, or a call throws before the
		// map changes. Returns the replaced player.
		DefaultRegulatingEntity previousRP = (DefaultRegulatingEntity)getRolesMap().get("entity");
		previousRP.removeFromReferencedList(this);
		DefaultRegulatingEntity newRP = (DefaultRegulatingEntity) rolePlayer;
		newRP.addInReferencedList(this);
		getRolesMap().put("entity", rolePlayer);
		notifySlotChange(this.isA().lookupSlot("entity"), previousRP, rolePlayer);	
		return previousRP;
	}	
	
	@Override
	public Reaction reaction() { 
		return (Reaction) getRolesMap().get("reaction");
	}
	
	@Override
	public Reaction reaction(Reaction rolePlayer) {
		// Same steps as the entity setter, for the reaction role; the current and new players must
		// both be non-null DefaultReaction instances.
		DefaultReaction previousRP = (DefaultReaction)getRolesMap().get("reaction");
		previousRP.removeFromReferencedList(this);
		DefaultReaction newRP = (DefaultReaction) rolePlayer;
		newRP.addInReferencedList(this);
		getRolesMap().put("reaction", rolePlayer);
		notifySlotChange(this.isA().lookupSlot("reaction"), previousRP, rolePlayer);	
		return previousRP;
	}	
	

	/**
	 * Resolves the first segment of the selector to a role of this regulation
	 * and browses the rest of the selector from the role player.
	 * 
	 * @param selector the selector to resolve.
	 * @return list of instances 
	 * @throws BadSelectorException the selector is empty or isn't found in this regulation.
	 */
	public List < AMInstance > browse(String selector) throws BadSelectorException {
		String prefix = BrowseUtil.browserPrefix(selector);
		String suffix = BrowseUtil.browserSuffix(selector);
		
		// Only the two role names are accepted; any other first segment raises
		// BadSelectorException.
		if (prefix == null) throw new BadSelectorException("Empty selector");
		// appel du selecteur dans "prefix"
		else if (prefix.equals("entity") )
			return browse_entity_(suffix);
		else if (prefix.equals("reaction") )
			return browse_reaction_(suffix);
		
		else
			throw new BadSelectorException("unknown selector : " + prefix);
	}
	
	
	private final List<AMInstance> browse_entity_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			RegulatingEntity role = this.entity();
			if (suffix == null)
			{
				// With no suffix the result holds exactly one element, the role player, which is
				// null if the role is unset.
				ArrayList < AMInstance > result = new ArrayList < AMInstance > (1);
				result.add(role);
				res = result;
			}
			else
			{
				// Continues through the RegulatingEntity interface, so any implementation works
				// here, but an unset role throws NullPointerException.
				res = role.browse(suffix);
			}
		}
		return res;
	}
	
	private final List<AMInstance> browse_reaction_(String suffix) throws BadSelectorException  {
		List < AMInstance > res = null;
		{
			Reaction role = this.reaction();
			if (suffix == null)
			{
				ArrayList < AMInstance > result = new ArrayList < AMInstance > (1);
				result.add(role);
				res = result;
			}
			else
			{
				res = role.browse(suffix);
			}
		}
		return res;
	}	

	
	// ===================================
	//  Roles particuliers
	// ===================================
	@Override
	protected void notifySlotChange(Slot slot, Object oldValue, Object newValue) {
		// Delegates to the inherited handler with no extra work.
		super.notifySlotChange(slot, oldValue, newValue);
		
	}
	
}
