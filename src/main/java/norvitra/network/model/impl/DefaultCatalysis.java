package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

/**
 * The Class DefaultCatalysis.
 */
public class DefaultCatalysis extends DefaultRegulation
    implements Catalysis
{
  /**
   * Instantiates a new default catalysis.
   *
   * @param association_
   *          the association_
   * @param link_
   *          the link_
   */
  public DefaultCatalysis(RAMAssociation association_, Link link_)
  {
    super(association_, link_);
  }

  /**
   * Instantiates a new default catalysis.
   */
  protected DefaultCatalysis()
  {
  }

  /**
   * Instantiates a new default catalysis.
   *
   * @param association_
   *          the association_
   * @param values_
   *          the values_
   * @param linkAttributeValues_
   *          the link attribute values_
   */
  public DefaultCatalysis(RAMAssociation association_, InstanceValues values_,
      HashMap<String, Object> linkAttributeValues_)
  {
    super(association_, values_, linkAttributeValues_);
  }

  /**
   * First hop of a dotted selector. "entity" or "reaction" steps to that linked instance and
   * browses it with the rest, so "reaction.X" browses the reaction with "X". Other prefixes go to
   * the superclass with the full selector.
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException
  {
    String prefix_ = BrowseUtil.browserPrefix(selector_);
    String suffix_ = BrowseUtil.browserSuffix(selector_);

    // Only a null selector gets here; "" gives an empty prefix and falls through to super.browse.
    if (prefix_ == null)
      throw new BadSelectorException("Empty selector");

    if (prefix_.equals("entity") == true)
      return browse_entity_(suffix_);
    else if (prefix_.equals("reaction") == true)
      return browse_reaction_(suffix_);
    else
      // Dispatch to the current model instance navigator
      return super.browse(selector_);
  }

  /**
   * Browse_entity_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_entity_(String selector_)
      throws BadSelectorException
  {
    RegulatingEntity entity_ = entity();
    // No remaining hop, so the entity itself is the one result.
    if (selector_ == null)
    {
      ArrayList<AMInstance> array_ = new ArrayList<AMInstance>(1);
      array_.add(entity_);
      return array_;
    }
    else
    {
      return entity_.browse(selector_);
    }
  }

  /**
   * Browse_reaction_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_reaction_(String selector_)
      throws BadSelectorException
  {
    Reaction reaction_ = reaction();
    // Same as for the entity: a null suffix returns the reaction alone in a one-element list.
    if (selector_ == null)
    {
      ArrayList<AMInstance> array_ = new ArrayList<AMInstance>(1);
      array_.add(reaction_);
      return array_;
    }
    else
    {
      return reaction_.browse(selector_);
    }
  }

  protected void notifySlotChange(Slot slot_, Object oldValue_,
      Object newValue_)
  {
    super.notifySlotChange(slot_, oldValue_, newValue_);
  }
} // End class: DefaultCatalysis
