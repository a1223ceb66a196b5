/*
 * Represents one tuple of the association that pairs a promoter with a gene. The two role players
 * are kept in the inherited roles map under the keys "promoter" and "gene". Each setter keeps both
 * ends consistent: it unlinks this tuple from the old player, links it into the new one, stores
 * the new player and then fires a slot change event. The browse method reads the first part of a
 * selector as a role name. It then either returns that player or passes the rest of the selector
 * on to that player's own browse.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Gene;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.Promoter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

public class DefaultHasPromoter extends RAMTuple implements HasPromoter
{
  //##############################################################################################
  //# Constructors
  //##############################################################################################
  public DefaultHasPromoter(RAMAssociation isA, Link link)
  {
    super(isA, link);
  }

  public DefaultHasPromoter(RAMAssociation isA, InstanceValues instanceValues,
      HashMap<String, Object> rolesMap)
  {
    super(isA, instanceValues, rolesMap);
  }

  protected DefaultHasPromoter()
  {
    super();
  }

  //##############################################################################################
  //# Roles accessors
  //##############################################################################################
  // Role : promoter
  public Promoter promoter()
  {
    // Reads the roles map directly, so this returns null when no promoter has been stored.
    return (Promoter)this.getRolesMap().get("promoter");
  }

  /**
   * Replaces the promoter and returns the previous one. The steps run in order: unlink the old
   * player, link the new one, store it, then notify. The event is fired last, after the map
   * already holds the new player, so its new value matches what promoter() returns from then on.
   */
  public Promoter promoter(Promoter promoter)
  {
    // Precondition: a promoter must already be stored, and both it and the argument must be
    // DefaultPromoter instances, because both are cast and then called.
    DefaultPromoter old = (DefaultPromoter)this.getRolesMap().get("promoter");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultPromoter)promoter).addInReferencedList(this);
    // Store the role-player
    this.getRolesMap().put("promoter", promoter);
    // Fire slot change event
    this.notifySlotChange(this.isA().lookupSlot("promoter"), old, promoter);
    //return old value
    return old;
  }

  // Role : gene
  public Gene gene()
  {
    return (Gene)this.getRolesMap().get("gene");
  }

  public Gene gene(Gene gene)
  {
    // This is the same four-step swap as the promoter setter, applied to the "gene" key and
    // DefaultGene instances.
    DefaultGene old = (DefaultGene)this.getRolesMap().get("gene");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultGene)gene).addInReferencedList(this);
    // Store the role-player
    this.getRolesMap().put("gene", gene);
    // Fire slot change event
    this.notifySlotChange(this.isA().lookupSlot("gene"), old, gene);
    //return old value
    return old;
  }

  //##############################################################################################
  //# Browser
  //##############################################################################################
  public List<AMInstance> browse(String selector) throws BadSelectorException
  {
    // BrowseUtil splits the selector into a role name (the prefix) and the remaining selector (the
    // suffix), which is handed on.
    String attName = BrowseUtil.browserPrefix(selector);
    String suffix = BrowseUtil.browserSuffix(selector);
    // A null prefix is rejected before any role is looked up.
    if (attName == null)
      throw(new BadSelectorException("Empty selector"));
    if (attName.equals("promoter"))
    {
      return this.browse_promoter_(suffix);
    }
    if (attName.equals("gene"))
    {
      return this.browse_gene_(suffix);
    }
    // Only "promoter" and "gene" are understood here, and any other prefix ends the browse with an
    // exception.
    throw(new BadSelectorException("unknown selector : "+attName));
  }

  private final List<AMInstance> browse_promoter_(String selector) throws BadSelectorException
  {
    Promoter promoter = this.promoter();
    // A null suffix means the selector stops at this role. The result is a one-element list
    // holding the promoter, and that element is null if no promoter is stored.
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(promoter);
      return rv;
    }
    // Otherwise the promoter resolves the remaining selector, so a chained selector walks from
    // this tuple into the promoter.
    return promoter.browse(selector);
  }

  private final List<AMInstance> browse_gene_(String selector) throws BadSelectorException
  {
    Gene gene = this.gene();
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(gene);
      return rv;
    }
    return gene.browse(selector);
  }

  //##############################################################################################
  //# Aspects manager methods
  //##############################################################################################
  @Override
  protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
  {
    // Forwards unchanged to RAMTuple, so events from both setters go through the superclass
    // handling.
    super.notifySlotChange(slot, oldValue,newValue);
  }
}
