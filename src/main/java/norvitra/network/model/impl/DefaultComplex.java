package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Complex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 * The Class DefaultComplex.
 */
public class DefaultComplex extends DefaultPhysiologicalEntity
    implements Complex
{

  /**
   * The Constructor.
   *
   * @param name_
   *          the name_
   * @param class_
   *          the class_
   */
  public DefaultComplex(String name_, RAMClass class_)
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
  public DefaultComplex(String name_, RAMClass class_, InstanceValues values_)
  {
    super(name_, class_, values_);
  }

  /**
   * Instantiates a new default complex.
   */
  protected DefaultComplex()
  {
  }

  /**
   * Same selector scheme as for chemical entities: the prefix picks the tuple kind, and the suffix
   * is browsed on every tuple of that kind. For example, "IsPartOfComplex.X" browses each
   * IsPartOfComplex tuple with "X". Unmatched prefixes, "" included, fall through to the
   * superclass.
   */
  public List<AMInstance> browse(String selector_)
      throws BadSelectorException
  {
    String prefix_ = BrowseUtil.browserPrefix(selector_);
    String suffix_ = BrowseUtil.browserSuffix(selector_);

    // Reached only for a null selector.
    if (prefix_ == null)
      throw new BadSelectorException("Empty selector");

    if (prefix_.equals("HasEntity") == true)
      return browse_HasEntity_(suffix_);
    else if (prefix_.equals("IsPartOfComplex") == true)
      return browse_IsPartOfComplex_(suffix_);
    else if (prefix_.equals("IsReactantOf") == true)
      return browse_IsReactantOf_(suffix_);
    else if (prefix_.equals("IsProductOf") == true)
      return browse_IsProductOf_(suffix_);
    else if (prefix_.equals("Regulation") == true)
      return browse_Regulation_(suffix_);
    else if (prefix_.equals("Activation") == true)
      return browse_Activation_(suffix_);
    else if (prefix_.equals("Inhibition") == true)
      return browse_Inhibition_(suffix_);
    else if (prefix_.equals("Catalysis") == true)
      return browse_Catalysis_(suffix_);
    else
      // dispatch to the super entity browse
      return super.browse(selector_);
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
      // With no suffix the tuples themselves are returned, in a new list.
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.HasEntity> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Every tuple must be a DefaultHasEntity, or a ClassCastException ends the whole browse.
        // Per-tuple results are appended in list order, and duplicates stay.
        DefaultHasEntity tuple_ = (DefaultHasEntity) iter_.next();
        // A BadSelectorException from one tuple aborts the loop, and the results gathered so far
        // are not returned.
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_IsPartOfComplex_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_IsPartOfComplex_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.IsPartOfComplex> list_ = IsPartOfComplex();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.IsPartOfComplex> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultIsPartOfComplex.
        DefaultIsPartOfComplex tuple_ = (DefaultIsPartOfComplex) iter_.next();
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
   * Browse_IsProductOf_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_IsProductOf_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.IsProductOf> list_ = IsProductOf();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.IsProductOf> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultIsProductOf.
        DefaultIsProductOf tuple_ = (DefaultIsProductOf) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_Regulation_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_Regulation_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.Regulation> list_ = Regulation();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.Regulation> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // The cast is to the base DefaultRegulation, so subclasses such as DefaultActivation pass.
        DefaultRegulation tuple_ = (DefaultRegulation) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_Activation_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_Activation_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.Activation> list_ = Activation();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.Activation> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultActivation.
        DefaultActivation tuple_ = (DefaultActivation) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_Inhibition_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_Inhibition_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.Inhibition> list_ = Inhibition();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.Inhibition> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultInhibition.
        DefaultInhibition tuple_ = (DefaultInhibition) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
    }
  }

  /**
   * Browse_Catalysis_.
   * 
   * @param selector_
   *          the selector_
   * @return the list
   * @throws BadSelectorException
   *    if an error of selector occurs
   */
  private final List<AMInstance> browse_Catalysis_(String selector_)
      throws BadSelectorException
  {
    List<norvitra.network.model.Catalysis> list_ = Catalysis();
    if (selector_ == null)
    {
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.Catalysis> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultCatalysis.
        DefaultCatalysis tuple_ = (DefaultCatalysis) iter_.next();
        results_.addAll(tuple_.browse(selector_));
      }
      return results_;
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
} // End class: DefaultComplex
