package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.CDS;
import norvitra.network.model.Gene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 * The Class DefaultCDS.
 */
public class DefaultCDS extends DefaultGenomicEntity implements CDS
{

  /**
   * The Constructor.
   *
   * @param name_
   *          the name_
   * @param class_
   *          the class_
   */
  public DefaultCDS(String name_, RAMClass class_)
  {
    super(name_, class_);
  }

  /**
   * The Constructor.
   *
   * @param name_
   *          the name_
   * @param class_
   *          the class_
   * @param values_
   *          the values_
   */
  public DefaultCDS(String name_, RAMClass class_, InstanceValues values_)
  {
    super(name_, class_, values_);
  }

  /**
   * Instantiates a new default CDS.
   */
  protected DefaultCDS()
  {
  }

  /**
   * Each prefix names a tuple kind held by this CDS, and the suffix is browsed on every matching
   * tuple. Unknown prefixes, including "" from an empty selector, go to the superclass.
   */
  public List<AMInstance> browse(String selector_)
      throws BadSelectorException
  {
    String prefix_ = BrowseUtil.browserPrefix(selector_);
    String suffix_ = BrowseUtil.browserSuffix(selector_);

    if (prefix_ == null)
      throw new BadSelectorException("Empty selector");

    if (prefix_.equals("HasEntity") == true)
      return browse_HasEntity_(suffix_);
    else if (prefix_.equals("HasCds") == true)
      return browse_HasCds_(suffix_);
    else if (prefix_.equals("IsReactantOf") == true)
      return browse_IsReactantOf_(suffix_);
    else
      return super.browse(selector_);
  }

  /**
   * Returns the tuples of this instance whose association is HasCds or a
   * specialization of it.
   */
  public List<norvitra.network.model.HasCds> HasCds()
  {
    // The container is cast to RKnowledgeBase, so this only works while the CDS is held by one.
    RKnowledgeBase kb_ = (RKnowledgeBase) getContainer();
    AMAssociation asso_ = kb_.lookupAssociation("HasCds");

    ArrayList<norvitra.network.model.HasCds> results_ = new ArrayList<norvitra.network.model.HasCds>();
    Set<RAMTuple> tuples_ = getTuplesSet();
    // Without a tuple set the result is an empty list, never null.
    if (tuples_ != null)
    {
      Iterator<RAMTuple> iter_ = tuples_.iterator();
      while (iter_.hasNext() == true)
      {
        RAMTuple tuple_ = iter_.next();
        // Specializations of HasCds count too; the cast below relies on every such tuple
        // implementing HasCds.
        if (tuple_.isA().equals(asso_) == true
            || tuple_.isA().isSpecializationOf(asso_) == true)
        {
          results_.add((norvitra.network.model.HasCds) tuple_);
        }
      }
    }
    return results_;
  }

  /**
   * Browse_HasEntity_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_HasEntity_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.HasEntity> list_ = HasEntity();
    if (selector_ == null)
    {
      // With no suffix the tuples themselves are the result, copied into a new list of the wider
      // element type.
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.HasEntity> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // The cast requires every HasEntity tuple to be a DefaultHasEntity. Results are
        // concatenated in list order and duplicates are kept.
        DefaultHasEntity tuple_ = (DefaultHasEntity) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_HasCds_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_HasCds_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.HasCds> list_ = HasCds();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.HasCds> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Same pattern as for HasEntity; each tuple must be a DefaultHasCds.
        DefaultHasCds tuple_ = (DefaultHasCds) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_IsReactantOf_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_IsReactantOf_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.IsReactantOf> list_ = IsReactantOf();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.IsReactantOf> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultIsReactantOf.
        DefaultIsReactantOf tuple_ = (DefaultIsReactantOf) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * getGene
   * 
   * @return The gene from which this CDS comes from
   */
  public Gene getGene()
  {
    List<norvitra.network.model.HasCds> hascds = this.HasCds();
    // A CDS with no HasCds tuple has no gene and yields null. If several exist, only the first in
    // the tuple set's iteration order is used.
    if (hascds.isEmpty())
    {
      return null;
    }
    else
    {
      return hascds.get(0).gene();
    }
  }

  /**
   * addInReferencedList.
   * 
   * @param tuple_
   *          the tuple_
   */
  public void addInReferencedList(RAMTuple tuple_)
  {
    super.addInReferencedList(tuple_);
  }

  /**
   * removeFromReferencedList.
   * 
   * @param tuple_
   *          the tuple_
   */
  protected void removeFromReferencedList(RAMTuple tuple_)
  {
    super.removeFromReferencedList(tuple_);
  }

  protected void notifySlotChange(Slot slot_, Object oldValue_,
      Object newValue_)
  {
    super.notifySlotChange(slot_, oldValue_, newValue_);
  }
} // End class: DefaultCDS
