/*
 * Represents a degradation product as a physiological entity and adds only relation browsing;
 * construction and stored values come from DefaultPhysiologicalEntity. browse takes the first step
 * of a selector and answers eight relation names from inherited accessors, including HasEntity and
 * IsPartOfComplex. Any other name goes to the superclass with the full selector. A helper copies
 * its link list when nothing follows the first step; otherwise it browses each link with the rest
 * and concatenates the results. The RAMTuple hooks forward to the superclass unchanged.
 */
package norvitra.network.model.impl;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.DegradationProduct;

/**
 * Extends DefaultPhysiologicalEntity rather than DefaultReaction, so the fallback browse and the
 * inherited relation accessors are those of that superclass.
 */
public class DefaultDegradationProduct extends DefaultPhysiologicalEntity implements DegradationProduct  {

  
  // constructors

  public DefaultDegradationProduct(java.lang.String name, romans.arom.kr.model.RAMClass type) {
    super(name, type);
  }

  public DefaultDegradationProduct(java.lang.String name, romans.arom.kr.model.RAMClass type, romans.arom.kr.model.InstanceValues instanceValues) {
    super(name, type, instanceValues);
  }

  /**
   * The protected no-argument form relies entirely on the superclass no-argument constructor.
   */
  protected DefaultDegradationProduct() {
    super();
  }


  // AMInstance methods

  public java.util.List<arom.kr.model.AMInstance> browse(String selector) throws BadSelectorException {
    // Only the suffix reaches the helpers, so a selector is consumed one relation step per level
    // of recursion.
    String prefix = norvitra.network.model.impl.BrowseUtil.browserPrefix(selector);
    String suffix = norvitra.network.model.impl.BrowseUtil.browserSuffix(selector);
    // A null prefix is rejected before any relation list is read.
    if (prefix == null) {
      throw new BadSelectorException("Empty selector");
    }
    else if (prefix.equals("HasEntity")) {
      return browse_HasEntity_(suffix);
    }
    else if (prefix.equals("IsPartOfComplex")) {
      return browse_IsPartOfComplex_(suffix);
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
      // Unhandled prefixes go to DefaultPhysiologicalEntity with the original selector, not the
      // suffix.
      return super.browse(selector);
    }
  }

  /**
   * With a null suffix the HasEntity() links are returned as a new ArrayList, so changing the
   * result leaves the stored list intact. Otherwise each link's browse result is appended: 2 links
   * returning 1 and 3 instances give 4 entries in link order, duplicates included.
   */
  private final java.util.List<arom.kr.model.AMInstance> browse_HasEntity_(String selector) throws BadSelectorException {
    java.util.List dests = HasEntity();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      // Every HasEntity() element must be a DefaultHasEntity or the cast throws
      // ClassCastException.
      DefaultHasEntity o = (DefaultHasEntity)iterator.next();
      result.addAll(o.browse(selector));
    }
    return result;
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_IsPartOfComplex_(String selector) throws BadSelectorException {
    java.util.List dests = IsPartOfComplex();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      // IsPartOfComplex() elements must be DefaultIsPartOfComplex instances. An exception from any
      // link's browse discards the partial result.
      DefaultIsPartOfComplex o = (DefaultIsPartOfComplex)iterator.next();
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
