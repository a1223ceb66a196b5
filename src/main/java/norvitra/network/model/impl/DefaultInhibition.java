/*
 * Inhibition tuple built on DefaultRegulation, from which it inherits the entity and reaction role
 * accessors. Its own browse handles the "entity" and "reaction" prefixes directly, returning the
 * role player or delegating the rest of the selector to it. Any other prefix is passed to the
 * parent's browse with the full, unsplit selector.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Inhibition;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

public class DefaultInhibition extends DefaultRegulation implements Inhibition
{
  //##############################################################################################
  //# Constructors
  //##############################################################################################
  public DefaultInhibition(RAMAssociation isA, Link link)
  {
    // All construction is done by DefaultRegulation.
    super(isA, link);
  }

  public DefaultInhibition(RAMAssociation isA, InstanceValues instanceValues,
      HashMap<String, Object> rolesMap)
  {
    super(isA, instanceValues, rolesMap);
  }

  protected DefaultInhibition()
  {
    super();
  }

  //##############################################################################################
  //# Roles accessors
  //##############################################################################################
  //defined in parent class
  //defined in parent class
  //##############################################################################################
  //# Browser
  //##############################################################################################
  public List<AMInstance> browse(String selector) throws BadSelectorException
  {
    // The selector is split here only to test the prefix; the unsplit selector is kept for the
    // parent fallback.
    String attName = BrowseUtil.browserPrefix(selector);
    String suffix = BrowseUtil.browserSuffix(selector);
    // A null prefix is rejected at once and never reaches the parent.
    if (attName == null)
      throw(new BadSelectorException("Empty selector"));
    if (attName.equals("entity"))
    {
      return this.browse_entity_(suffix);
    }
    if (attName.equals("reaction"))
    {
      return this.browse_reaction_(suffix);
    }
    // Here the whole original selector, not the suffix, goes to DefaultRegulation.browse, which
    // splits it again. For example, a selector whose prefix is neither "entity" nor "reaction"
    // reaches the parent exactly as the caller wrote it.
    return super.browse(selector);
  }

  private final List<AMInstance> browse_entity_(String selector) throws BadSelectorException
  {
    // Uses the entity accessor inherited from DefaultRegulation.
    RegulatingEntity entity = this.entity();
    // With no remaining selector, the result is a list of exactly one element: the entity, or null
    // if none is stored.
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(entity);
      return rv;
    }
    // A remaining selector is resolved by the entity's own browse.
    return entity.browse(selector);
  }

  private final List<AMInstance> browse_reaction_(String selector) throws BadSelectorException
  {
    Reaction reaction = this.reaction();
    if(selector == null)
    {
      List<AMInstance> rv = new ArrayList<AMInstance>(1);
      rv.add(reaction);
      return rv;
    }
    // As with the entity, a non-null suffix is resolved by the reaction itself.
    return reaction.browse(selector);
  }

  //##############################################################################################
  //# Aspects manager methods
  //##############################################################################################
  @Override
  protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
  {
    // Forwards to DefaultRegulation without change.
    super.notifySlotChange(slot, oldValue, newValue);
  }

}
