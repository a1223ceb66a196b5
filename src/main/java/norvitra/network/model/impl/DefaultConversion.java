/*
 * Represents a conversion reaction that adds a boolean attribute, isReversible, to the relation
 * browsing used by the other reaction kinds. The getter reads the stored value and, when that
 * value is unknown, falls back to the inference's default value and then to its attachment.
 * Anything the attachment computes is validated before it is returned. The setter writes through
 * the generic slot mechanism. browse handles seven relation names locally and passes any other to
 * DefaultReaction with the full selector.
 */
package norvitra.network.model.impl;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Conversion;

public class DefaultConversion extends DefaultReaction implements Conversion {

  
  // constructors

  public DefaultConversion(java.lang.String name, romans.arom.kr.model.RAMClass type) {
    super(name, type);
  }

  public DefaultConversion(java.lang.String name, romans.arom.kr.model.RAMClass type, romans.arom.kr.model.InstanceValues instanceValues) {
    super(name, type, instanceValues);
  }

  protected DefaultConversion() {
    super();
  }


  // conversionSpecificAttributes methods

  public boolean isReversible() throws arom.kr.model.NoSuchEntityException, arom.kr.model.InferenceException,    arom.kr.model.UnknownValueException {
    // The variable is looked up by name on every call, and its descriptor is taken for that same
    // class. As a result the type, index and inference used below are the ones defined by isA().
    romans.arom.kr.model.RVariable variable = (romans.arom.kr.model.RVariable) isA().lookupVariable("isReversible");
    romans.arom.kr.model.RVariableDescriptor rvd = (romans.arom.kr.model.RVariableDescriptor) variable.getVariableDescriptionFor(isA());
    // Values are stored per type category. The category derived from the descriptor's type,
    // together with the variable's index, addresses the entry in the InstanceValues table.
    int category = romans.arom.kr.model.SlotValuesMgr.getValuesCategoryFor(rvd.getType().getCType());
    romans.arom.kr.model.InstanceValues iv = getInstanceValues();
    try {
      // The stored value is cast to Boolean, so the variable must hold booleans. An unset value
      // surfaces as UnknownValueException and moves on to inference.
      return ((Boolean)iv.getValueAt(category, variable.getIndex())).booleanValue();
    }
    catch (arom.kr.model.UnknownValueException e) {
      {
        // Without an inference an unknown value cannot be resolved, so the getter throws
        // UnknownValueException with its own message.
        romans.arom.kr.model.RInference inference = (romans.arom.kr.model.RInference)rvd.getInference();
        if (inference == null) {
          throw new arom.kr.model.UnknownValueException("No inference available for isReversible");
        }
        else {
          {
            // A non-null default value wins over any attachment and is returned without
            // validation.
            arom.kr.model.DefaultValue defValue = inference.getDefaultValue();
            if (defValue != null) {
              return ((Boolean)defValue.getValue()).booleanValue();
            }
          }
          {
            // The attachment is consulted only when no default exists, and its absence again ends
            // in UnknownValueException.
            arom.kr.model.Attachment attachment = inference.getAttachment();
            if (attachment == null) {
              throw new arom.kr.model.UnknownValueException("No attachment available for isReversible");
            }
            else {
              // The attachment computes the value for this instance, and the result is checked
              // against the descriptor. This method does not store it with setValue, so a later
              // call that still finds no stored value repeats the default-or-attachment lookup.
              Boolean value = (Boolean)attachment.runAttachmentFor(this);
              if (! romans.arom.kr.model.VariableAssignmentValidator.validate(rvd, value)) {
                // A rejected inferred value is reported as an InferenceException wrapping an
                // InvalidValueException. The message is built from the resource key
                // INVALID_INFERRED_SLOT_VALUE with the attribute name and this instance's name_.
                throw new arom.kr.model.InferenceException(new arom.kr.model.InvalidValueException(RES_MGR.getFormatedString("arom.kr.model", "INVALID_INFERRED_SLOT_VALUE", new Object[]{ "isReversible", name_ })));
              }
              else {
                return value.booleanValue();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Writes the boxed value through setValue on the slot looked up by name. The declared
   * NoSuchEntityException and InvalidValueException are left to the caller.
   */
  public void isReversible(boolean value) throws arom.kr.model.NoSuchEntityException, arom.kr.model.InvalidValueException {
    arom.kr.model.Slot slot = isA().lookupSlot("isReversible");
    setValue(slot, value);
  }


  // AMInstance methods

  public java.util.List<arom.kr.model.AMInstance> browse(String selector) throws BadSelectorException {
    // The suffix feeds the relation helpers, and only the fallback branch receives the untouched
    // selector.
    String prefix = norvitra.network.model.impl.BrowseUtil.browserPrefix(selector);
    String suffix = norvitra.network.model.impl.BrowseUtil.browserSuffix(selector);
    // A null prefix is rejected before any relation list is read.
    if (prefix == null) {
      throw new BadSelectorException("Empty selector");
    }
    else if (prefix.equals("HasReaction")) {
      return browse_HasReaction_(suffix);
    }
    else if (prefix.equals("IsReactantOf")) {
      return browse_IsReactantOf_(suffix);
    }
    else if (prefix.equals("IsProductOf")) {
      return browse_IsProductOf_(suffix);
    }
    else if (prefix.equals("Regulation")) {
      return browse_Regulation_(suffix);
    }
    else if (prefix.equals("Activation")) {
      return browse_Activation_(suffix);
    }
    else if (prefix.equals("Inhibition")) {
      return browse_Inhibition_(suffix);
    }
    else if (prefix.equals("Catalysis")) {
      return browse_Catalysis_(suffix);
    }
    else {
      return super.browse(selector);
    }
  }

  /**
   * A null suffix returns a fresh copy of the HasReaction() links. Otherwise each link is browsed
   * with the suffix and the results are appended; for example, 2 links giving 1 and 4 instances
   * produce 5 entries in link order.
   */
  private final java.util.List<arom.kr.model.AMInstance> browse_HasReaction_(String selector) throws BadSelectorException {
    java.util.List dests = HasReaction();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      // Every element must be a DefaultHasReaction or the cast throws ClassCastException. A
      // BadSelectorException from one link abandons the whole result.
      DefaultHasReaction o = (DefaultHasReaction)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_IsReactantOf_(String selector) throws BadSelectorException {
    java.util.List dests = IsReactantOf();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultIsReactantOf o = (DefaultIsReactantOf)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_IsProductOf_(String selector) throws BadSelectorException {
    java.util.List dests = IsProductOf();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultIsProductOf o = (DefaultIsProductOf)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_Regulation_(String selector) throws BadSelectorException {
    java.util.List dests = Regulation();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultRegulation o = (DefaultRegulation)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_Activation_(String selector) throws BadSelectorException {
    java.util.List dests = Activation();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultActivation o = (DefaultActivation)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_Inhibition_(String selector) throws BadSelectorException {
    java.util.List dests = Inhibition();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultInhibition o = (DefaultInhibition)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_Catalysis_(String selector) throws BadSelectorException {
    java.util.List dests = Catalysis();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      DefaultCatalysis o = (DefaultCatalysis)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }


  // RAMTuple methods

  public void addInReferencedList(romans.arom.kr.model.RAMTuple tuple) {
    // Forwards unchanged to the superclass, as do the next two hooks.
    super.addInReferencedList(tuple);
  }
  
  protected void removeFromReferencedList(romans.arom.kr.model.RAMTuple tuple) {
    super.removeFromReferencedList(tuple);
  }
  
  protected void notifySlotChange(arom.kr.model.Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot, oldValue, newValue);
  }

}
