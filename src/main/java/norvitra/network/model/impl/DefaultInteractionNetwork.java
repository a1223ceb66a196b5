package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Attachment;
import arom.kr.model.DefaultValue;
import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.Slot;
import arom.kr.model.UnknownValueException;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasReaction;
import norvitra.network.model.InteractionNetwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMObject;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RInference;
import romans.arom.kr.model.RKnowledgeBase;
import romans.arom.kr.model.RVariable;
import romans.arom.kr.model.RVariableDescriptor;
import romans.arom.kr.model.SlotValuesMgr;
import romans.arom.kr.model.VariableAssignmentValidator;

/**
 * Network object with five string slots (label, description, layout, source, link). It is reached
 * from the HasReaction and HasEntity tuples that reference it.
 */
public class DefaultInteractionNetwork extends RAMObject implements InteractionNetwork
{
  //##############################################################################################
  //# Constructors
  //##############################################################################################
  public DefaultInteractionNetwork(String name, RAMClass isA)
  {
    super(name, isA);
  }

  public DefaultInteractionNetwork(String name, RAMClass isA, InstanceValues instanceValues)
  {
    super(name, isA, instanceValues);
  }

  protected DefaultInteractionNetwork()
  {
    super();
  }

  //##############################################################################################
  //# label accessors
  //##############################################################################################
  /**
   * Accessor to label slot.
   */
  public String label() throws NoSuchEntityException, InferenceException, UnknownValueException
  {
    // Lookup order: the value stored in this instance, then the inference's default value, then
    // its attachment. An inference with neither a default value nor an attachment ends in
    // UnknownValueException.
    RAMClass isA = this.isA();
    RVariable var = (RVariable)isA.lookupVariable("label");
    RVariableDescriptor vDesc = (RVariableDescriptor)var.getVariableDescriptionFor(isA);
    // The category derived from the slot's C type and the variable's index together address the
    // stored value in InstanceValues.
    int category = SlotValuesMgr.getValuesCategoryFor(vDesc.getType().getCType());
    InstanceValues iv = this.getInstanceValues();
    //Try to get the value from the RAM
    String rv = null;
    try
    {
      rv = (String)iv.getValueAt(category, var.getIndex());
    }
    catch(UnknownValueException x)
    {
      // No value stored in this instance. Let's check if the variable is inferred from an attachment.
      RInference inf = (RInference)vDesc.getInference();
      // A slot without an inference ends here, so callers must handle UnknownValueException for
      // unset, non-inferred slots.
      if (inf == null)
      {
        //Variable is not inferred. Throw Exception
        throw(new UnknownValueException("No inference available for label"));
      }
      // A default value takes precedence over an attachment and is returned without going through
      // the validator.
      DefaultValue dv = inf.getDefaultValue();
      if (dv != null)
      {
        return (String)dv.getValue();
      }
      //Variable is inferred from an attachment. Run the attachment code if necessary.
      Attachment attachment = (Attachment)inf.getAttachment();
      if(attachment == null)
      {
        //No attachment, throw Exception
        throw(new UnknownValueException("No attachment available for label"));
      }
      //Run attachment code and get value
      rv = (String)attachment.runAttachmentFor(this);
      //Now, check if the inferred value is valid
      if (!VariableAssignmentValidator.validate(vDesc, rv))
      {
        // A result the validator rejects is reported as an InferenceException wrapping
        // InvalidValueException. The slot name and this instance's name are the message arguments.
        Object[] args = { "label", name_ };
        String message = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
        throw(new InferenceException(new InvalidValueException(message)));
      }
    }
    // The attachment result is returned but not written back. Every read without a stored value
    // therefore runs the attachment again.
    return rv;
  }

  /**
   * Mutator for label slot.
   */
  public void label(String v) throws NoSuchEntityException, InvalidValueException
  {
    RAMClass isA = this.isA();
    setValue(isA.lookupSlot("label"), v);
  }

  //##############################################################################################
  //# description accessors
  //##############################################################################################
  /**
   * Accessor to description slot.
   */
  public String description() throws NoSuchEntityException, InferenceException, UnknownValueException
  {
    // Same lookup as label(): stored value, then default value, then validated attachment result.
    RAMClass isA = this.isA();
    RVariable var = (RVariable)isA.lookupVariable("description");
    RVariableDescriptor vDesc = (RVariableDescriptor)var.getVariableDescriptionFor(isA);
    int category = SlotValuesMgr.getValuesCategoryFor(vDesc.getType().getCType());
    InstanceValues iv = this.getInstanceValues();
    //Try to get the value from the RAM
    String rv = null;
    try
    {
      rv = (String)iv.getValueAt(category, var.getIndex());
    }
    catch(UnknownValueException x)
    {
      // No value stored in this instance. Let's check if the variable is inferred from an attachment.
      RInference inf = (RInference)vDesc.getInference();
      if (inf == null)
      {
        //Variable is not inferred. Throw Exception
        throw(new UnknownValueException("No inference available for description"));
      }
      DefaultValue dv = inf.getDefaultValue();
      if (dv != null)
      {
        return (String)dv.getValue();
      }
      //Variable is inferred from an attachment. Run the attachment code if necessary.
      Attachment attachment = (Attachment)inf.getAttachment();
      if(attachment == null)
      {
        //No attachment, throw Exception
        throw(new UnknownValueException("No attachment available for description"));
      }
      //Run attachment code and get value
      rv = (String)attachment.runAttachmentFor(this);
      //Now, check if the inferred value is valid
      if (!VariableAssignmentValidator.validate(vDesc, rv))
      {
        Object[] args = { "description", name_ };
        String message = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
        throw(new InferenceException(new InvalidValueException(message)));
      }
    }
    return rv;
  }

  /**
   * Mutator for description slot.
   */
  public void description(String v) throws NoSuchEntityException, InvalidValueException
  {
    RAMClass isA = this.isA();
    setValue(isA.lookupSlot("description"), v);
  }

  //##############################################################################################
  //# layout accessors
  //##############################################################################################
  /**
   * Accessor to layout slot.
   */
  public String layout() throws NoSuchEntityException, InferenceException, UnknownValueException
  {
    // Same lookup as label(): stored value, then default value, then validated attachment result.
    RAMClass isA = this.isA();
    RVariable var = (RVariable)isA.lookupVariable("layout");
    RVariableDescriptor vDesc = (RVariableDescriptor)var.getVariableDescriptionFor(isA);
    int category = SlotValuesMgr.getValuesCategoryFor(vDesc.getType().getCType());
    InstanceValues iv = this.getInstanceValues();
    //Try to get the value from the RAM
    String rv = null;
    try
    {
      rv = (String)iv.getValueAt(category, var.getIndex());
    }
    catch(UnknownValueException x)
    {
      // No value stored in this instance. Let's check if the variable is inferred from an attachment.
      RInference inf = (RInference)vDesc.getInference();
      if (inf == null)
      {
        //Variable is not inferred. Throw Exception
        throw(new UnknownValueException("No inference available for layout"));
      }
      DefaultValue dv = inf.getDefaultValue();
      if (dv != null)
      {
        return (String)dv.getValue();
      }
      //Variable is inferred from an attachment. Run the attachment code if necessary.
      Attachment attachment = (Attachment)inf.getAttachment();
      if(attachment == null)
      {
        //No attachment, throw Exception
        throw(new UnknownValueException("No attachment available for layout"));
      }
      //Run attachment code and get value
      rv = (String)attachment.runAttachmentFor(this);
      //Now, check if the inferred value is valid
      if (!VariableAssignmentValidator.validate(vDesc, rv))
      {
        Object[] args = { "layout", name_ };
        String message = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
        throw(new InferenceException(new InvalidValueException(message)));
      }
    }
    return rv;
  }

  /**
   * Mutator for layout slot.
   */
  public void layout(String v) throws NoSuchEntityException, InvalidValueException
  {
    RAMClass isA = this.isA();
    setValue(isA.lookupSlot("layout"), v);
  }

  //##############################################################################################
  //# source accessors
  //##############################################################################################
  /**
   * Accessor to source slot.
   */
  public String source() throws NoSuchEntityException, InferenceException, UnknownValueException
  {
    // Same lookup as label(): stored value, then default value, then validated attachment result.
    RAMClass isA = this.isA();
    RVariable var = (RVariable)isA.lookupVariable("source");
    RVariableDescriptor vDesc = (RVariableDescriptor)var.getVariableDescriptionFor(isA);
    int category = SlotValuesMgr.getValuesCategoryFor(vDesc.getType().getCType());
    InstanceValues iv = this.getInstanceValues();
    //Try to get the value from the RAM
    String rv = null;
    try
    {
      rv = (String)iv.getValueAt(category, var.getIndex());
    }
    catch(UnknownValueException x)
    {
      // No value stored in this instance. Let's check if the variable is inferred from an attachment.
      RInference inf = (RInference)vDesc.getInference();
      if (inf == null)
      {
        //Variable is not inferred. Throw Exception
        throw(new UnknownValueException("No inference available for source"));
      }
      DefaultValue dv = inf.getDefaultValue();
      if (dv != null)
      {
        return (String)dv.getValue();
      }
      //Variable is inferred from an attachment. Run the attachment code if necessary.
      Attachment attachment = (Attachment)inf.getAttachment();
      if(attachment == null)
      {
        //No attachment, throw Exception
        throw(new UnknownValueException("No attachment available for source"));
      }
      //Run attachment code and get value
      rv = (String)attachment.runAttachmentFor(this);
      //Now, check if the inferred value is valid
      if (!VariableAssignmentValidator.validate(vDesc, rv))
      {
        Object[] args = { "source", name_ };
        String message = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
        throw(new InferenceException(new InvalidValueException(message)));
      }
    }
    return rv;
  }

  /**
   * Mutator for source slot.
   */
  public void source(String v) throws NoSuchEntityException, InvalidValueException
  {
    RAMClass isA = this.isA();
    setValue(isA.lookupSlot("source"), v);
  }

  //##############################################################################################
  //# link accessors
  //##############################################################################################
  /**
   * Accessor to link slot.
   */
  public String link() throws NoSuchEntityException, InferenceException, UnknownValueException
  {
    // Same lookup as label(): stored value, then default value, then validated attachment result.
    RAMClass isA = this.isA();
    RVariable var = (RVariable)isA.lookupVariable("link");
    RVariableDescriptor vDesc = (RVariableDescriptor)var.getVariableDescriptionFor(isA);
    int category = SlotValuesMgr.getValuesCategoryFor(vDesc.getType().getCType());
    InstanceValues iv = this.getInstanceValues();
    //Try to get the value from the RAM
    String rv = null;
    try
    {
      rv = (String)iv.getValueAt(category, var.getIndex());
    }
    catch(UnknownValueException x)
    {
      // No value stored in this instance. Let's check if the variable is inferred from an attachment.
      RInference inf = (RInference)vDesc.getInference();
      if (inf == null)
      {
        //Variable is not inferred. Throw Exception
        throw(new UnknownValueException("No inference available for link"));
      }
      DefaultValue dv = inf.getDefaultValue();
      if (dv != null)
      {
        return (String)dv.getValue();
      }
      //Variable is inferred from an attachment. Run the attachment code if necessary.
      Attachment attachment = (Attachment)inf.getAttachment();
      if(attachment == null)
      {
        //No attachment, throw Exception
        throw(new UnknownValueException("No attachment available for link"));
      }
      //Run attachment code and get value
      rv = (String)attachment.runAttachmentFor(this);
      //Now, check if the inferred value is valid
      if (!VariableAssignmentValidator.validate(vDesc, rv))
      {
        Object[] args = { "link", name_ };
        String message = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
        throw(new InferenceException(new InvalidValueException(message)));
      }
    }
    return rv;
  }

  /**
   * Mutator for link slot.
   */
  public void link(String v) throws NoSuchEntityException, InvalidValueException
  {
    RAMClass isA = this.isA();
    setValue(isA.lookupSlot("link"), v);
  }

  //##############################################################################################
  //# Browser
  //##############################################################################################
  public List<AMInstance> browse(String selector) throws BadSelectorException
  {
    // Selectors here start with an association name, HasReaction or HasEntity, not a slot name.
    // The string slots cannot be browsed.
    String attName = BrowseUtil.browserPrefix(selector);
    String suffix = BrowseUtil.browserSuffix(selector);
    if (attName == null)
      throw(new BadSelectorException("Empty selector"));
    // HasReaction
    if (attName.equals("HasReaction"))
    {
      return this.browse_HasReaction_(suffix);
    }
    // HasEntity
    if (attName.equals("HasEntity"))
    {
      return this.browse_HasEntity_(suffix);
    }
    throw(new BadSelectorException("unknown selector : "+attName));
  }

  //Get the list of tuples
  public List<HasReaction> HasReaction()
  {
    // The association is looked up by name in the container, so this instance must be held by an
    // RKnowledgeBase.
    AMAssociation myAssoc = ((RKnowledgeBase)this.getContainer()).lookupAssociation("HasReaction");
    //Create the return list.
    List<HasReaction> rv = new ArrayList<HasReaction>();
    //Get the tuples referencing this instance
    Set set = this.getTuplesSet();
    // An instance with no referencing tuples has no set. The result is then an empty list, never
    // null.
    if(set != null)
    {
      Iterator iter = set.iterator();
      RAMTuple tuple;
      while(iter.hasNext())
      {
        tuple = (RAMTuple)iter.next();
        // Tuples of associations that specialize HasReaction are included too, and each match must
        // implement HasReaction or the cast fails. Order follows the set's iteration order.
        if(tuple.isA().equals(myAssoc) || tuple.isA().isSpecializationOf(myAssoc))
        {
          rv.add((HasReaction)tuple);
        }
      }
    }
    return rv;
  }

  //Get the list of tuples
  public List<HasEntity> HasEntity()
  {
    // Same as HasReaction(), but filtering on the HasEntity association.
    AMAssociation myAssoc = ((RKnowledgeBase)this.getContainer()).lookupAssociation("HasEntity");
    //Create the return list.
    List<HasEntity> rv = new ArrayList<HasEntity>();
    //Get the tuples referencing this instance
    Set set = this.getTuplesSet();
    if(set != null)
    {
      Iterator iter = set.iterator();
      RAMTuple tuple;
      while(iter.hasNext())
      {
        tuple = (RAMTuple)iter.next();
        if(tuple.isA().equals(myAssoc) || tuple.isA().isSpecializationOf(myAssoc))
        {
          rv.add((HasEntity)tuple);
        }
      }
    }
    return rv;
  }

  private final List<AMInstance> browse_HasReaction_(String selector) throws BadSelectorException
  {
    List<HasReaction> tuples = this.HasReaction();
    // Without a further selector, the tuples themselves are returned.
    if(selector == null)
    {
      return new ArrayList<AMInstance>(tuples);
    }
    else
    {
      // Every matching tuple must be a DefaultHasReaction, including tuples of specialized
      // associations. Results are concatenated with duplicates kept. If the rest of the selector
      // names the reaction role, two tuples sharing one reaction return that reaction twice.
      Iterator<HasReaction> iter = tuples.iterator();
      List<AMInstance> rv = new ArrayList<AMInstance>();
      while(iter.hasNext())
      {
        rv.addAll(((DefaultHasReaction)iter.next()).browse(selector));
      }
      return rv;
    }
  }

  private final List<AMInstance> browse_HasEntity_(String selector) throws BadSelectorException
  {
    List<HasEntity> tuples = this.HasEntity();
    if(selector == null)
    {
      return new ArrayList<AMInstance>(tuples);
    }
    else
    {
      // Same rules as for HasReaction: duplicates are kept, and every matching tuple must be a
      // DefaultHasEntity.
      Iterator<HasEntity> iter = tuples.iterator();
      List<AMInstance> rv = new ArrayList<AMInstance>();
      while(iter.hasNext())
      {
        rv.addAll(((DefaultHasEntity)iter.next()).browse(selector));
      }
      return rv;
    }
  }

  //##############################################################################################
  //# addInReferencedList / removeFromReferencedList
  //##############################################################################################
  public void addInReferencedList(RAMTuple theTuple)
  {
    // Public so that tuple setters can record this network as a role player. The removal below is
    // protected, which still lets classes in this package call it.
    super.addInReferencedList(theTuple);
  }

  protected void removeFromReferencedList(RAMTuple theTuple)
  {
    super.removeFromReferencedList(theTuple);
  }

  //##############################################################################################
  //# Aspects manager methods
  //##############################################################################################
  @Override
  protected void notifySlotChange(Slot slot, Object oldValue, Object newValue)
  {
    super.notifySlotChange(slot, oldValue,newValue);
  }
}
