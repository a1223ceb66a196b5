/*
 * Represents one tuple of the association that links an interaction network to a reaction. Each
 * role player is kept in the inherited roles map under "network" or "reaction". Setters swap a
 * player while keeping the reverse reference lists on both sides in step, and then fire a slot
 * change event. The browse method dispatches on the selector's leading role name. With nothing
 * left in the selector it returns that player; otherwise it delegates the remainder to the player.
 * DefaultInteractionNetwork collects these tuples by association and browses them in turn.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.HasReaction;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

public class DefaultHasReaction extends RAMTuple implements HasReaction
{
  //##############################################################################################
  //# Constructors
  //##############################################################################################
  public DefaultHasReaction(RAMAssociation isA, Link link)
  {
    super(isA, link);
  }

  public DefaultHasReaction(RAMAssociation isA, InstanceValues instanceValues,
      HashMap<String, Object> rolesMap)
  {
    super(isA, instanceValues, rolesMap);
  }

  protected DefaultHasReaction()
  {
    super();
  }

  //##############################################################################################
  //# Roles accessors
  //##############################################################################################
  // Role : network
  public InteractionNetwork network()
  {
    // Returns null if the network role has never been filled.
    return (InteractionNetwork)this.getRolesMap().get("network");
  }

  /**
   * Swaps the network role player and returns the one it replaced. The reverse link moves before
   * the map is written, and the change event comes last, once network() already reports the new
   * value.
   */
  public InteractionNetwork network(InteractionNetwork network)
  {
    // The existing player and the argument are both cast to DefaultInteractionNetwork and then
    // called. A network must therefore already be stored, and the new one must be of that class.
    DefaultInteractionNetwork old = (DefaultInteractionNetwork)this.getRolesMap().get("network");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultInteractionNetwork)network).addInReferencedList(this);
    // Store the role-player
    this.getRolesMap().put("network", network);
    // Fire slot change event
    this.notifySlotChange(this.isA().lookupSlot("network"), old, network);
    //return old value
    return old;
  }

  // Role : reaction
  public Reaction reaction()
  {
    return (Reaction)this.getRolesMap().get("reaction");
  }

  public Reaction reaction(Reaction reaction)
  {
    // This mirrors the network setter for the "reaction" key. Both the stored player and the
    // argument must be DefaultReaction instances.
    DefaultReaction old = (DefaultReaction)this.getRolesMap().get("reaction");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultReaction)reaction).addInReferencedList(this);
    // Store the role-player
    this.getRolesMap().put("reaction", reaction);
    // Fire slot change event
    this.notifySlotChange(this.isA().lookupSlot("reaction"), old, reaction);
    //return old value
    return old;
  }

  //##############################################################################################
  //# Browser
  //##############################################################################################
  public List<AMInstance> browse(String selector) throws BadSelectorException
  {
    // The prefix selects a role, and the suffix, possibly null, is the part passed to that role
    // player.
    String attName = BrowseUtil.browserPrefix(selector);
    String suffix = BrowseUtil.browserSuffix(selector);
    // A null prefix means there is nothing to dispatch on, so the selector is refused as empty.
    if (attName == null)
      throw(new BadSelectorException("Empty selector"));
    if (attName.equals("network"))
    {
      return this.browse_network_(suffix);
    }
    if (attName.equals("reaction"))
    {
      return this.browse_reaction_(suffix);
    }
    // No role other than "network" or "reaction" is recognised, so any other prefix throws.
    throw(new BadSelectorException("unknown selector : "+attName));
  }

  private final List<AMInstance> browse_network_(String selector) throws BadSelectorException
  {
    InteractionNetwork network = this.network();
    // When the selector ends here, the caller gets a one-element list holding the network. The
    // list holds a single null if the role is empty.
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(network);
      return rv;
    }
    // The network interprets the remaining selector itself, so results can come from further down
    // the model.
    return network.browse(selector);
  }

  private final List<AMInstance> browse_reaction_(String selector) throws BadSelectorException
  {
    Reaction reaction = this.reaction();
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      // The reaction branch works like the network one: a single-element list when the suffix is
      // null, delegation otherwise.
      rv.add(reaction);
      return rv;
    }
    return reaction.browse(selector);
  }

  //##############################################################################################
  //# Aspects manager methods
  //##############################################################################################
  @Override
  protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
  {
    // Adds nothing to the superclass behaviour; slot events are handled by RAMTuple.
    super.notifySlotChange(slot, oldValue,newValue);
  }
}
