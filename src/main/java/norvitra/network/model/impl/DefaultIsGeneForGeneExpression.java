/*
 * Specialises the reactant-of tuple so that its reactant is a gene and its reaction is a gene
 * expression. It overrides the inherited role accessors with narrower return types. The role
 * values stay in the inherited roles map under "reactant" and "reaction". Each setter still
 * accepts the parent's parameter types, but casts to DefaultGene or DefaultGeneExpression before
 * moving the reverse links and firing a slot change event. The browse method handles both role
 * names here and passes any other prefix, with the full selector, to DefaultIsReactantOf.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

public class DefaultIsGeneForGeneExpression extends DefaultIsReactantOf implements
    IsGeneForGeneExpression
{
  //##############################################################################################
  //# Constructors
  //##############################################################################################
  public DefaultIsGeneForGeneExpression(RAMAssociation isA, Link link)
  {
    // Construction is left entirely to DefaultIsReactantOf.
    super(isA, link);
  }

  public DefaultIsGeneForGeneExpression(RAMAssociation isA, InstanceValues instanceValues,
      HashMap<String, Object> rolesMap)
  {
    super(isA, instanceValues, rolesMap);
  }

  protected DefaultIsGeneForGeneExpression()
  {
    super();
  }

  //##############################################################################################
  //# Roles accessors
  //##############################################################################################
  // Role : reactant
  public Gene reactant()
  {
    // The covariant return type means the stored reactant is cast to Gene on every read. A null
    // entry is returned as null.
    return (Gene)this.getRolesMap().get("reactant");
  }

  /**
   * The parameter stays Entity to match the inherited setter, yet the argument is cast to
   * DefaultGene. Only DefaultGene players are accepted, and the previous reactant is returned as a
   * Gene.
   */
  public Gene reactant(Entity reactant)
  {
    // A reactant must already be present and be a DefaultGene, because it is cast and then
    // unlinked from this tuple.
    DefaultGene old = (DefaultGene)this.getRolesMap().get("reactant");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultGene)reactant).addInReferencedList(this);
    // Store the role-player
    this.getRolesMap().put("reactant", reactant);
    // Fire slot change event
    this.notifySlotChange(this.isA().lookupSlot("reactant"), old, reactant);
    //return old value
    return old;
  }

  // Role : reaction
  public GeneExpression reaction()
  {
    // Narrows the inherited reaction role to GeneExpression by casting the value read from the
    // roles map.
    return (GeneExpression)this.getRolesMap().get("reaction");
  }

  /**
   * Takes any Reaction to match the parent signature, but only a DefaultGeneExpression passes the
   * cast. The order is unlink old, link new, store, then notify, so the event reports the value
   * already in the map.
   */
  public GeneExpression reaction(Reaction reaction)
  {
    // The stored reaction is also cast, so the role must already hold a DefaultGeneExpression.
    DefaultGeneExpression old = (DefaultGeneExpression)this.getRolesMap().get("reaction");
    // Remove the reverse link from the 'old' role player
    old.removeFromReferencedList(this);
    // Reverse link to this new tuple
    ((DefaultGeneExpression)reaction).addInReferencedList(this);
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
    // The selector is split into a role name and a remainder, while the original string is kept
    // for the parent fallback.
    String attName = BrowseUtil.browserPrefix(selector);
    String suffix = BrowseUtil.browserSuffix(selector);
    // A null prefix stops the browse here with an empty-selector exception.
    if (attName == null)
      throw(new BadSelectorException("Empty selector"));
    if (attName.equals("reactant"))
    {
      return this.browse_reactant_(suffix);
    }
    if (attName.equals("reaction"))
    {
      return this.browse_reaction_(suffix);
    }
    // Prefixes other than "reactant" and "reaction" go to DefaultIsReactantOf.browse with the
    // complete selector, which the parent parses again.
    return super.browse(selector);
  }

  private final List<AMInstance> browse_reactant_(String selector) throws BadSelectorException
  {
    Gene reactant = this.reactant();
    // A selector ending at this role yields a one-element list containing the gene, or null if no
    // reactant is stored.
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(reactant);
      return rv;
    }
    // The gene resolves the rest of the selector.
    return reactant.browse(selector);
  }

  private final List<AMInstance> browse_reaction_(String selector) throws BadSelectorException
  {
    GeneExpression reaction = this.reaction();
    if(selector == null)
    {
      // The singleton list for the reaction role has the same shape as the one for the reactant
      // role.
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(reaction);
      return rv;
    }
    // The gene expression handles the remaining selector itself.
    return reaction.browse(selector);
  }

  //##############################################################################################
  //# Aspects manager methods
  //##############################################################################################
  @Override
  protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
  {
    // Passes slot change events straight through to the DefaultIsReactantOf handling.
    super.notifySlotChange(slot, oldValue,newValue);
  }
}
