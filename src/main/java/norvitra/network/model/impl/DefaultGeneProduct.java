/*
 * Models a gene product as an instance in a knowledge base. Its attribute values live in the
 * instance's slot storage, and its links to other instances are association tuples. The count
 * attribute is read from stored values first; when nothing is stored, it falls back to the class's
 * inference, trying the default value and then the attachment. Browsing takes the selector's
 * prefix to pick one of ten tuple kinds and passes the rest of the selector to each matching
 * tuple. Any other prefix goes to the parent class. The two tuple accessors filter the instance's
 * tuple set by association, sub-associations included.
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
import norvitra.network.model.GeneProduct;
import norvitra.network.model.HasProduct;
import norvitra.network.model.IsProductOfGeneExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RInference;
import romans.arom.kr.model.RKnowledgeBase;
import romans.arom.kr.model.RVariable;
import romans.arom.kr.model.RVariableDescriptor;
import romans.arom.kr.model.SlotValuesMgr;
import romans.arom.kr.model.VariableAssignmentValidator;

/**
 * @see norvitra.network.model.GeneProduct
 *
 */
public class DefaultGeneProduct extends DefaultPhysiologicalEntity implements GeneProduct  {


  public DefaultGeneProduct(String instanceName_, RAMClass instanceClass_) {
    super(instanceName_,instanceClass_);
  }

  public DefaultGeneProduct(String instanceName_,RAMClass instanceClass_, InstanceValues instanceValues_) {
    super(instanceName_,instanceClass_,instanceValues_);
  }


  /**
   * The protected no-argument form leaves all set-up to the parent's default constructor.
   */
  protected DefaultGeneProduct() {
  }

  /**
   * Resolves count in three steps: the value stored in this instance, else the inference's default
   * value, else the result of running the inference's attachment on this instance. An inferred
   * value is returned but never written back, so every read without a stored value runs the
   * inference again. Throws UnknownValueException when there is no stored value and no inference
   * or attachment to fall back on.
   */
  public long count() throws NoSuchEntityException,InferenceException,UnknownValueException {
     // The variable is looked up on the instance's class, and its descriptor is taken for that
     // same class, so type, inference and validation all come from the class this instance belongs
     // to.
     RVariable var_  =  (RVariable) isA().lookupVariable("count");
     RVariableDescriptor varDesc_ = (RVariableDescriptor) var_.getVariableDescriptionFor(isA());


     // get slot value
     int cat_ = SlotValuesMgr.getValuesCategoryFor(varDesc_.getType().getCType());
     // Stored values are grouped by category, computed just above from the descriptor's type. The
     // variable's index then selects the entry inside that category. A missing entry makes
     // getValueAt throw UnknownValueException, which starts the inference path below.
     InstanceValues slotValue_ = getInstanceValues();
     Long value = null;
     try {
      value =  (Long)slotValue_.getValueAt(cat_,var_.getIndex());
     } catch(UnknownValueException uv_) {     
      // no value found : get value from inference
      RInference infer_ = (RInference) varDesc_.getInference();
      // Without an inference there is nothing to fall back on, so the missing value reaches the
      // caller as UnknownValueException.
      if(infer_==null) {
        // no inference provided for this attribute...you may want to handle this case differently
        throw new UnknownValueException("No inference available for count");
       
      }

      
      // A default value takes priority over the attachment and is returned directly, without the
      // validator check that the attachment result goes through below.
      DefaultValue dVal_ = infer_.getDefaultValue();
      if(dVal_!=null) {
        // a default value is defined
        return (Long) dVal_.getValue();
      }

      // Reached only when the inference defines no default value.
      Attachment attachment_ = infer_.getAttachment();
      if(attachment_==null) {
        // no attachment is provided for this attribute...you may want to handle this case differently
        throw new UnknownValueException("No attachment available for count");
      }

      // there are processes attached to this inference : execute them
      value  = (Long) attachment_.runAttachmentFor(this);
      // The attachment's result is checked against the variable descriptor. A rejected value is
      // reported as an InferenceException wrapping InvalidValueException, with a message built
      // from a resource bundle key and the attribute and instance names.
      if(!VariableAssignmentValidator.validate(varDesc_,value))  {
        throw new InferenceException(new InvalidValueException(RES_MGR.getFormatedString("arom.kr.model",
                                                                                  "INVALID_INFERRED_SLOT_VALUE",
                                                                                  new Object[] {"count",name_})));         
      }
     }
     // Holds either the stored value or the validated attachment result.
     return value;
    }

    /**
     * Writes into the count slot of the instance's class through the parent's setValue. Once a
     * value is stored, the getter returns it without consulting the inference.
     */
    public void count(long arg_) throws NoSuchEntityException,InvalidValueException {
     setValue(isA().lookupSlot("count"),arg_);
  }

  /**
   * @see DefaultEntity.browse(String)
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException {
      // Splits the selector into a leading association name and the remaining selector, which may
      // be null.
      String prefix_ = BrowseUtil.browserPrefix(selector_);
      String suffix_ = BrowseUtil.browserSuffix(selector_);
      // A selector with no prefix cannot be routed, so it is rejected before any matching.
      if (prefix_ == null) {
          throw new BadSelectorException("Empty selector");
      }
          // Each known association name goes to its own helper, and only an exact, case-sensitive
          // match is routed.
          if (prefix_.equals("HasEntity")) {
            return browse_HasEntity_(suffix_);
          }

          if (prefix_.equals("HasProduct")) {
            return browse_HasProduct_(suffix_);
          }

          if (prefix_.equals("IsPartOfComplex")) {
            return browse_IsPartOfComplex_(suffix_);
          }

          if (prefix_.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suffix_);
          }

          if (prefix_.equals("IsProductOf")) {
            return browse_IsProductOf_(suffix_);
          }

          if (prefix_.equals("IsProductOfGeneExpression")) {
            return browse_IsProductOfGeneExpression_(suffix_);
          }

          if (prefix_.equals("Regulation")) {
            return browse_Regulation_(suffix_);
          }

          if (prefix_.equals("Activation")) {
            return browse_Activation_(suffix_);
          }

          if (prefix_.equals("Inhibition")) {
            return browse_Inhibition_(suffix_);
          }

          if (prefix_.equals("Catalysis")) {
            return browse_Catalysis_(suffix_);
          }

      // Any other prefix is handled by the parent's browse, which receives the whole selector
      // rather than just the suffix.
      return super.browse(selector_);
  }


  /**
   * Collects this instance's HasProduct tuples. The association is looked up by name in the
   * knowledge base that contains this instance, so getContainer() must return an RKnowledgeBase
   * for the cast to hold.
   */
  public List<HasProduct> HasProduct() {

      AMAssociation assoc_ = ((RKnowledgeBase) getContainer()).lookupAssociation("HasProduct");

      List<HasProduct> res_ = new ArrayList<HasProduct>();
      Set<RAMTuple> tuplesSet_ = getTuplesSet();
      // A null tuple set yields an empty list rather than null, so callers can iterate without a
      // check.
      if(tuplesSet_==null) {
               return res_;
      }
      Iterator itt_ = tuplesSet_.iterator();
      while(itt_.hasNext()) {
        RAMTuple tmpNext_ = (RAMTuple) itt_.next();
        // A tuple is kept when its association is HasProduct itself or any specialization of it.
        // For example, a tuple of a sub-association of HasProduct is returned alongside direct
        // HasProduct tuples.
        if(tmpNext_.isA().equals(assoc_) || tmpNext_.isA().isSpecializationOf(assoc_)) {

          // Every kept tuple must implement HasProduct, or the cast throws ClassCastException.
          res_.add((HasProduct) tmpNext_);
        }
      }
      return res_;
    }


  /**
   * Applies the same lookup and filtering as HasProduct(), for the IsProductOfGeneExpression
   * association.
   */
  public List<IsProductOfGeneExpression> IsProductOfGeneExpression() {

      AMAssociation assoc_ = ((RKnowledgeBase) getContainer()).lookupAssociation("IsProductOfGeneExpression");

      List<IsProductOfGeneExpression> res_ = new ArrayList<IsProductOfGeneExpression>();
      Set<RAMTuple> tuplesSet_ = getTuplesSet();
      if(tuplesSet_==null) {
               return res_;
      }
      Iterator itt_ = tuplesSet_.iterator();
      while(itt_.hasNext()) {
        RAMTuple tmpNext_ = (RAMTuple) itt_.next();
        if(tmpNext_.isA().equals(assoc_) || tmpNext_.isA().isSpecializationOf(assoc_)) {

          res_.add((IsProductOfGeneExpression) tmpNext_);
        }
      }
      return res_;
    }


  /**
   * Browses through HasEntity tuples. With a null suffix the tuples themselves are returned in a
   * new list. Otherwise each tuple browses the suffix and all results are appended in tuple order,
   * so an instance reached through two tuples appears twice.
   */
  private final List<AMInstance> browse_HasEntity_(String selector_) throws BadSelectorException {
         List atom_ = HasEntity();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           // Each tuple must be a DefaultHasEntity, or the cast throws ClassCastException.
           Iterator it_ = ((DefaultHasEntity)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern as browse_HasEntity_, over HasProduct() with DefaultHasProduct
   * tuples.
   */
  private final List<AMInstance> browse_HasProduct_(String selector_) throws BadSelectorException {
         List atom_ = HasProduct();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultHasProduct)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern, over IsPartOfComplex tuples, each of which must be a
   * DefaultIsPartOfComplex.
   */
  private final List<AMInstance> browse_IsPartOfComplex_(String selector_) throws BadSelectorException {
         List atom_ = IsPartOfComplex();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultIsPartOfComplex)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern, over IsReactantOf tuples, each of which must be a
   * DefaultIsReactantOf.
   */
  private final List<AMInstance> browse_IsReactantOf_(String selector_) throws BadSelectorException {
         List atom_ = IsReactantOf();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultIsReactantOf)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern, over IsProductOf tuples cast to DefaultIsProductOf.
   */
  private final List<AMInstance> browse_IsProductOf_(String selector_) throws BadSelectorException {
         List atom_ = IsProductOf();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultIsProductOf)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern, over the IsProductOfGeneExpression() list with
   * DefaultIsProductOfGeneExpression tuples.
   */
  private final List<AMInstance> browse_IsProductOfGeneExpression_(String selector_) throws BadSelectorException {
         List atom_ = IsProductOfGeneExpression();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultIsProductOfGeneExpression)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  /**
   * Follows the same pattern for Regulation, Activation, Inhibition and Catalysis in the helpers
   * below, each requiring its matching Default tuple class.
   */
  private final List<AMInstance> browse_Regulation_(String selector_) throws BadSelectorException {
         List atom_ = Regulation();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultRegulation)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  private final List<AMInstance> browse_Activation_(String selector_) throws BadSelectorException {
         List atom_ = Activation();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultActivation)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  private final List<AMInstance> browse_Inhibition_(String selector_) throws BadSelectorException {
         List atom_ = Inhibition();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultInhibition)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }


  private final List<AMInstance> browse_Catalysis_(String selector_) throws BadSelectorException {
         List atom_ = Catalysis();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultCatalysis)(itt_.next())).browse(selector_).iterator();
           while(it_.hasNext()) {
             res.add((AMInstance)(it_.next()));
           }
         }
        return res;
   }

/**
 * Tuple role setters, such as DefaultHasProduct.geneProduct, call this on the new filler and
 * removeFromReferencedList on the old one. That keeps the record of referencing tuples in step
 * with the tuples' roles maps.
 */
public void addInReferencedList(RAMTuple ref_) {
     super.addInReferencedList(ref_);
   }

   protected void removeFromReferencedList(RAMTuple ref_) {
     super.removeFromReferencedList(ref_);
   }

/**
 * Passes the change straight to the parent.
 */
protected void notifySlotChange(Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot,oldValue,newValue);
  }
}
