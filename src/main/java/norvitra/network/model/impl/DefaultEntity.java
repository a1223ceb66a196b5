/*
 * Implements the base entity of the network model on top of the knowledge-base object class, with
 * typed access to four string slots and to the HasEntity and IsReactantOf associations. Each
 * string getter first reads the stored value by the variable's category and index. Only when none
 * is stored does it fall back to the variable's inference: first the default value, then the
 * attachment, whose result must pass validation. Setters write through the slot of the same name.
 * browse sends a selector prefix to one of the two association browsers and rejects every other
 * prefix. The browsers get their tuples from the association accessors, which filter the
 * instance's tuple set.
 */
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
import norvitra.network.model.Entity;
import norvitra.network.model.HasEntity;
import norvitra.network.model.IsReactantOf;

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
 * Declares no fields; slot values and tuples are held by RAMObject and reached through
 * getInstanceValues and getTuplesSet.
 */
public class DefaultEntity extends RAMObject implements Entity  {

  public DefaultEntity(String name, RAMClass type) {
    super(name,type);  
  }

  public DefaultEntity(String name, RAMClass type, InstanceValues valsmgr) {
    super(name,type,valsmgr);  
  }

  /**
   * Sets nothing itself; the RAMObject no-argument constructor runs implicitly.
   */
  protected DefaultEntity(){
  }
  

  /**
   * A stored label is returned without validation. With nothing stored there are three outcomes:
   * the default value, a validated attachment result, or an UnknownValueException that says
   * whether the inference or the attachment is missing.
   */
  public String label() throws NoSuchEntityException, InferenceException, UnknownValueException {
        RVariable var = (RVariable) isA().lookupVariable("label");

        // The descriptor is fetched for this instance's class because both the value type and the
        // inference read below come from it.
        RVariableDescriptor vd = (RVariableDescriptor)var.getVariableDescriptionFor(isA());
        // The category chooses which kind of value store to read, from the descriptor's type; with
        // var.getIndex() it gives the position passed to getValueAt.
        int category = SlotValuesMgr.getValuesCategoryFor(vd.getType().getCType());

        InstanceValues valsMgr = getInstanceValues();
        String res = null;
        try {
            // The cast expects the stored value to be a String; any other stored type fails with
            // ClassCastException, not UnknownValueException.
            res = (String) valsMgr.getValueAt(category, var.getIndex());
        } catch (UnknownValueException e) {
            
            // When there is no value, we explore the variable scope to find the attached inference
            RInference infer = (RInference)vd.getInference();
            
            // If there is no inference attached we raise the exception 
            if (infer == null)
                throw new UnknownValueException("No inference available for label");
            
            // A default value takes precedence over the attachment
            DefaultValue dvalue = infer.getDefaultValue();
            // A default value is returned at once and skips the validator that checks attachment
            // results below.
            if( dvalue != null) return (String)dvalue.getValue();

            // The attachment is run for this instance
            Attachment attachment = infer.getAttachment();
            if (attachment == null)
                throw new UnknownValueException("No attachment available for label");
            
            // This method does not store the attachment's result, so any later read that still
            // finds no stored value calls the attachment again.
            res = (String) attachment.runAttachmentFor(this);
            if (!VariableAssignmentValidator.validate(vd, res)) {
                Object[] args = { "label", name_ };
                // The message comes from RES_MGR, with the slot name and this instance's name as
                // arguments, and is wrapped twice, so callers see an InferenceException around an
                // InvalidValueException.
                String errMsg = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
                throw new InferenceException(new InvalidValueException(errMsg));
            }
        }
        // Reached only with a stored value or an attachment result that passed validation.
        return res;
  }


  /**
   * The getter works through the variable, but the setter goes through the slot of the same name
   * and leaves checking to setValue, which declares InvalidValueException.
   */
  public void label(String newvalue) throws NoSuchEntityException, InvalidValueException {

      Slot s = isA().lookupSlot("label");
      setValue(s,newvalue);
  }


  /**
   * Same read order as label over the description variable: stored value, then default value, then
   * validated attachment.
   */
  public String description() throws NoSuchEntityException, InferenceException, UnknownValueException {
        RVariable var = (RVariable) isA().lookupVariable("description");

        RVariableDescriptor vd = (RVariableDescriptor)var.getVariableDescriptionFor(isA());
        int category = SlotValuesMgr.getValuesCategoryFor(vd.getType().getCType());

        InstanceValues valsMgr = getInstanceValues();
        String res = null;
        try {
            // A non-String stored value fails here with ClassCastException.
            res = (String) valsMgr.getValueAt(category, var.getIndex());
        } catch (UnknownValueException e) {
            
            // When there is no value, we explore the variable scope to find the attached inference
            RInference infer = (RInference)vd.getInference();
            
            // If there is no inference attached we raise the exception 
            if (infer == null)
                throw new UnknownValueException("No inference available for description");
            
            // A default value takes precedence over the attachment
            DefaultValue dvalue = infer.getDefaultValue();
            // Returned without the validation applied to attachment results.
            if( dvalue != null) return (String)dvalue.getValue();

            // The attachment is run for this instance
            Attachment attachment = infer.getAttachment();
            if (attachment == null)
                throw new UnknownValueException("No attachment available for description");
            
            // Runs the attachment for this instance each time no value is stored.
            res = (String) attachment.runAttachmentFor(this);
            if (!VariableAssignmentValidator.validate(vd, res)) {
                Object[] args = { "description", name_ };
                String errMsg = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
                throw new InferenceException(new InvalidValueException(errMsg));
            }
        }
        return res;
  }


  /**
   * Writes through the description slot; checking is left to setValue.
   */
  public void description(String newvalue) throws NoSuchEntityException, InvalidValueException {

      Slot s = isA().lookupSlot("description");
      setValue(s,newvalue);
  }


  /**
   * Same read order as label over the source variable.
   */
  public String source() throws NoSuchEntityException, InferenceException, UnknownValueException {
        RVariable var = (RVariable) isA().lookupVariable("source");

        RVariableDescriptor vd = (RVariableDescriptor)var.getVariableDescriptionFor(isA());
        int category = SlotValuesMgr.getValuesCategoryFor(vd.getType().getCType());

        InstanceValues valsMgr = getInstanceValues();
        String res = null;
        try {
            res = (String) valsMgr.getValueAt(category, var.getIndex());
        } catch (UnknownValueException e) {
            
            // When there is no value, we explore the variable scope to find the attached inference
            RInference infer = (RInference)vd.getInference();
            
            // If there is no inference attached we raise the exception 
            if (infer == null)
                throw new UnknownValueException("No inference available for source");
            
            // A default value takes precedence over the attachment
            DefaultValue dvalue = infer.getDefaultValue();
            // A default value bypasses validation.
            if( dvalue != null) return (String)dvalue.getValue();

            // The attachment is run for this instance
            Attachment attachment = infer.getAttachment();
            if (attachment == null)
                throw new UnknownValueException("No attachment available for source");
            
            // The attachment result must pass VariableAssignmentValidator before it is returned.
            res = (String) attachment.runAttachmentFor(this);
            if (!VariableAssignmentValidator.validate(vd, res)) {
                Object[] args = { "source", name_ };
                String errMsg = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
                throw new InferenceException(new InvalidValueException(errMsg));
            }
        }
        return res;
  }


  /**
   * Writes through the source slot; checking is left to setValue.
   */
  public void source(String newvalue) throws NoSuchEntityException, InvalidValueException {

      Slot s = isA().lookupSlot("source");
      setValue(s,newvalue);
  }


  /**
   * Same read order as label over the link variable; an absent inference and an absent attachment
   * give two different UnknownValueException messages.
   */
  public String link() throws NoSuchEntityException, InferenceException, UnknownValueException {
        RVariable var = (RVariable) isA().lookupVariable("link");

        RVariableDescriptor vd = (RVariableDescriptor)var.getVariableDescriptionFor(isA());
        int category = SlotValuesMgr.getValuesCategoryFor(vd.getType().getCType());

        InstanceValues valsMgr = getInstanceValues();
        String res = null;
        try {
            res = (String) valsMgr.getValueAt(category, var.getIndex());
        } catch (UnknownValueException e) {
            
            // When there is no value, we explore the variable scope to find the attached inference
            RInference infer = (RInference)vd.getInference();
            
            // If there is no inference attached we raise the exception 
            if (infer == null)
                throw new UnknownValueException("No inference available for link");
            
            // A default value takes precedence over the attachment
            DefaultValue dvalue = infer.getDefaultValue();
            // A default value bypasses validation.
            if( dvalue != null) return (String)dvalue.getValue();

            // The attachment is run for this instance
            Attachment attachment = infer.getAttachment();
            if (attachment == null)
                throw new UnknownValueException("No attachment available for link");
            
            // Runs the attachment for this instance each time no value is stored.
            res = (String) attachment.runAttachmentFor(this);
            if (!VariableAssignmentValidator.validate(vd, res)) {
                Object[] args = { "link", name_ };
                String errMsg = RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", args);
                throw new InferenceException(new InvalidValueException(errMsg));
            }
        }
        return res;
  }


  /**
   * Writes through the link slot; checking is left to setValue.
   */
  public void link(String newvalue) throws NoSuchEntityException, InvalidValueException {

      Slot s = isA().lookupSlot("link");
      setValue(s,newvalue);
  }


    /*
     * Dispatches the selector on its prefix to the matching association browser.
     */
    public List<AMInstance> browse(String selector) throws BadSelectorException {
              
          // A null prefix is rejected just below; a null suffix makes the browser return the
          // tuples themselves.
          String pref = BrowseUtil.browserPrefix(selector);
          String suff = BrowseUtil.browserSuffix(selector);
          if( pref == null){
            throw new BadSelectorException("Empty selector");
          }
      
          if (pref.equals("HasEntity")) {
            return browse_HasEntity_(suff) ;
          }  
          
          if (pref.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suff) ;
          }  
          
              // Nothing is deferred at this level, so any prefix other than the two above is an
              // error; for example the selector prefix Catalysis throws with the message "unknown
              // selector : Catalysis".
              throw new BadSelectorException("unknown selector : "+pref);
    }

              
    /**
     * With a null suffix the HasEntity tuples are returned in a new list. Otherwise each tuple's
     * browse results are appended in tuple order without removing duplicates.
     */
    private final List<AMInstance> browse_HasEntity_(String suff) throws BadSelectorException {
      List<HasEntity> res = HasEntity();
    if (suff == null) {
        return new ArrayList<AMInstance>(res) ;
      }
      
    Iterator<HasEntity> it = res.iterator();
    List<AMInstance> result = new ArrayList<AMInstance>() ;
    while (it.hasNext()) {
      // Every tuple must be a DefaultHasEntity, or the cast throws ClassCastException.
      DefaultHasEntity cour = (DefaultHasEntity)it.next();
      // A BadSelectorException from any tuple propagates at once and drops the partial result.
      result.addAll(cour.browse(suff)) ;
    }
    return result ;
  }


    /**
     * Same pattern over IsReactantOf tuples, each of which must be a DefaultIsReactantOf.
     */
    private final List<AMInstance> browse_IsReactantOf_(String suff) throws BadSelectorException {
        List<IsReactantOf> res = IsReactantOf();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<IsReactantOf> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultIsReactantOf cour = (DefaultIsReactantOf)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Builds a fresh list on every call, so callers may change it without touching the tuple set;
     * a null tuple set gives an empty list.
     */
    public List<HasEntity> HasEntity(){
        // The container must be an RKnowledgeBase or this cast throws; the association is looked
        // up by name on every call.
        AMAssociation _assoc = ((RKnowledgeBase) getContainer()).lookupAssociation("HasEntity");
        List<HasEntity> res = new ArrayList<HasEntity>();
        Set<RAMTuple> tset = getTuplesSet();
        if (tset != null) {
            for( RAMTuple t: tset) {
                // A tuple is kept when its class is the HasEntity association itself or a
                // specialization of it, so tuples of a sub-association are included too.
                if (!(t.isA().equals(_assoc) || t.isA().isSpecializationOf(_assoc))) 
                    continue;
                // The cast requires every kept tuple to implement HasEntity.
                res.add((HasEntity)t);
            }
        }            
        return res;
    }



    /**
     * Same filter as HasEntity over the IsReactantOf association; the list follows the tuple set's
     * iteration order, and the browsers keep that order.
     */
    public List<IsReactantOf> IsReactantOf(){
        AMAssociation _assoc = ((RKnowledgeBase) getContainer()).lookupAssociation("IsReactantOf");
        List<IsReactantOf> res = new ArrayList<IsReactantOf>();
        Set<RAMTuple> tset = getTuplesSet();
        if (tset != null) {
            for( RAMTuple t: tset) {
                if (!(t.isA().equals(_assoc) || t.isA().isSpecializationOf(_assoc))) 
                    continue;
                res.add((IsReactantOf)t);
            }
        }            
        return res;
    }


  /**
   * Delegates to the superclass implementation of an association.
   */
  public void addInReferencedList( RAMTuple _assocInst ){
     // Adds no behaviour, so a subclass that overrides this reaches the RAMObject handling only by
     // calling super in turn.
     super.addInReferencedList(_assocInst);
  }

  /**
   * Delegates to the superclass implementation of an association.
   */
  protected void removeFromReferencedList( RAMTuple _assocInst ){
    // Adds nothing to the RAMObject removal.
    super.removeFromReferencedList(_assocInst);
  }

    /**
     * Listener notified when a value of a slot is changed.
     */
    protected void notifySlotChange( Slot s, Object oldValue, Object newValue ){
            // Passes the same slot and the same old and new values straight to RAMObject.
            super.notifySlotChange(s, oldValue, newValue);
    }
  
}
