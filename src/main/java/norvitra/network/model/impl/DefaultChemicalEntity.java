package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Attachment;
import arom.kr.model.DefaultValue;
import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.Slot;
import arom.kr.model.UnknownValueException;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.ChemicalEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RInference;
import romans.arom.kr.model.RVariable;
import romans.arom.kr.model.RVariableDescriptor;
import romans.arom.kr.model.SlotValuesMgr;
import romans.arom.kr.model.VariableAssignmentValidator;

/**
 * The Class DefaultChemicalEntity.
 */
public class DefaultChemicalEntity extends DefaultPhysiologicalEntity
    implements ChemicalEntity
{

  /**
   * The Constructor.
   *
   * @param name_
   *          the name_
   * @param class_
   *          the class_
   */
  public DefaultChemicalEntity(String name_, RAMClass class_)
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
  public DefaultChemicalEntity(String name_, RAMClass class_,
      InstanceValues values_)
  {
    super(name_, class_, values_);
  }

  /**
   * Instantiates a new default chemical entity.
   */
  protected DefaultChemicalEntity()
  {
  }

  /**
   * Returns the count value, falling back on the variable's inference
   * (default value, then attachment) when no value is set.
   */
  public long count() throws NoSuchEntityException, InferenceException,
      UnknownValueException
  {
    // The variable and its descriptor are looked up by name on every call, against this instance's
    // class.
    RVariable variable_ = (RVariable) isA().lookupVariable("count");
    RVariableDescriptor desc_ = (RVariableDescriptor) variable_
        .getVariableDescriptionFor(isA());
    // The category is derived from the variable's declared C type and selects where getValueAt
    // looks.
    int category_ = SlotValuesMgr.getValuesCategoryFor(desc_.getType()
        .getCType());
    InstanceValues values_ = getInstanceValues();
    Long value_;

    // A stored value wins, and inference runs only when the read throws UnknownValueException.
    // Nothing inferred is written back, so the attachment runs again on every call while no value
    // is stored.
    try
    {
      // Assumes the stored value is a Long.
      return ((Long) values_.getValueAt(category_, variable_.getIndex()))
          .longValue();
    }
    catch (UnknownValueException ex_)
    {
      // No value found: try to get inference

      // Get the inference object of the variable
      RInference inference_ = (RInference) desc_.getInference();
      // No inference means no fallback at all; this is reported the same way as a missing value.
      if (inference_ == null)
        throw new UnknownValueException("No inference available for count");

      // Get the default value
      DefaultValue defValue_ = inference_.getDefaultValue();
      // A default value takes precedence over the attachment and is returned without the type
      // check applied to attachment results.
      if (defValue_ != null)
        return ((Long) defValue_.getValue()).longValue();

      // Get the attachment
      Attachment attachment_ = inference_.getAttachment();
      // Without an attachment nothing is left to try.
      if (attachment_ == null)
        throw new UnknownValueException("No attachment available for count");

      // Run the attachment
      value_ = (Long) attachment_.runAttachmentFor(this);

      // Make sure the inferred value is compatible
      // with the type of the variable
      if (VariableAssignmentValidator.validate(desc_, value_) == false)
      {
        // An attachment result that does not fit the variable's type is rejected with a message
        // naming the slot and this instance. The InvalidValueException is wrapped, so callers see
        // an InferenceException.
        String errMsg_ = RES_MGR.getFormatedString("arom.kr.model",
            "INVALID_INFERRED_SLOT_VALUE", new Object[] { "count", name_ });
        throw new InferenceException(new InvalidValueException(errMsg_));
      }

      return value_;
    }
  }

  /**
   * Sets the count slot.
   */
  public void count(long value_) throws NoSuchEntityException,
      InvalidValueException
  {
    // The long is boxed to Long, the type count() reads back.
    setValue(isA().lookupSlot("count"), value_);
  }

  /**
   * Prefixes name the relations this entity takes part in, and each matching tuple is browsed with
   * the suffix. Matching is exact and case-sensitive. Any other prefix, including "" from an empty
   * selector, goes to the superclass.
   */
  public List<AMInstance> browse(String selector_)
      throws BadSelectorException
  {
    String prefix_ = BrowseUtil.browserPrefix(selector_);
    String suffix_ = BrowseUtil.browserSuffix(selector_);

    // A null prefix comes only from a null selector.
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
      // Dispatch to the current instance navigator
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
      // With no suffix the tuples themselves are returned, copied into a new list.
      return new ArrayList<AMInstance>(list_);
    }
    else
    {
      Iterator<norvitra.network.model.HasEntity> iter_ = list_.iterator();
      ArrayList<AMInstance> results_ = new ArrayList<AMInstance>();
      while (iter_.hasNext() == true)
      {
        // Each tuple must be a DefaultHasEntity or the cast fails. Results are concatenated in
        // list order, and duplicates reached through different tuples are kept.
        DefaultHasEntity tuple_ = (DefaultHasEntity) iter_.next();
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
        // The cast is to the base DefaultRegulation, so any of its subclasses in the list is
        // accepted.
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
} // End class: DefaultChemicalEntity
