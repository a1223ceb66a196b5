package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;

/**
 * The Class DefaultActivation.
 */
public class DefaultActivation extends DefaultRegulation
    implements Activation
{
  /**
   * Instantiates a new default activation.
   *
   * @param association_
   *          the association_
   * @param link_
   *          the link_
   */
  public DefaultActivation(RAMAssociation association_, Link link_)
  {
    super(association_, link_);
  }

  /**
   * Instantiates a new default activation.
   *
   * @param association_
   *          the association_
   * @param values_
   *          the values_
   * @param linkAttributeValues_
   *          the link attribute values_
   */
  public DefaultActivation(RAMAssociation association_, InstanceValues values_,
      HashMap<String, Object> linkAttributeValues_)
  {
    super(association_, values_, linkAttributeValues_);
  }

  /**
   * Instantiates a new default activation.
   */
  protected DefaultActivation()
  {
  }

  /**
   * Handles the first hop of a dotted selector. "entity" and "reaction" move to the linked
   * instance and browse it with the suffix, so "entity.X" browses the entity with "X". Any other
   * prefix goes to the superclass with the full selector.
   */
  public List<AMInstance> browse(String selector_)
      throws BadSelectorException
  {
    String prefix_ = BrowseUtil.browserPrefix(selector_);
    String suffix_ = BrowseUtil.browserSuffix(selector_);

    // The prefix is null only for a null selector; an empty string yields an empty prefix and
    // reaches super.browse.
    if (prefix_ == null)
      throw new BadSelectorException("Empty selector");

    if (prefix_.equals("entity") == true)
      return browse_entity_(suffix_);
    else if (prefix_.equals("reaction") == true)
      return browse_reaction_(suffix_);
    else
      // Dispatch to the current instance browser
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
    // A null suffix ends the path here, so the entity itself is returned as a one-element list.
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
    // Same rule as for the entity: with no remaining hop the reaction itself is returned.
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
} // End class: DefaultActivation
