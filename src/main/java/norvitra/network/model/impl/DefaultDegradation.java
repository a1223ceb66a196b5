/*
 * Represents a degradation reaction and adds only relation browsing; construction and stored
 * values come from DefaultReaction. browse splits the selector into a first relation name and a
 * remainder. It answers seven names from the inherited relation accessors and sends any other name
 * back to DefaultReaction with the full selector. Each relation helper either copies its link list
 * when no remainder is left, or browses every link with the remainder and concatenates what they
 * return. The referenced-list and slot-change hooks forward to the superclass unchanged.
 */
package norvitra.network.model.impl;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Degradation;

public class DefaultDegradation extends DefaultReaction implements Degradation {

  
  // constructors

  public DefaultDegradation(java.lang.String name, romans.arom.kr.model.RAMClass type) {
    super(name, type);
  }

  public DefaultDegradation(java.lang.String name, romans.arom.kr.model.RAMClass type, romans.arom.kr.model.InstanceValues instanceValues) {
    super(name, type, instanceValues);
  }

  /**
   * The protected no-argument form relies on the superclass no-argument constructor, so name and
   * type are not set here.
   */
  protected DefaultDegradation() {
    super();
  }


  // AMInstance methods

  public java.util.List<arom.kr.model.AMInstance> browse(String selector) throws BadSelectorException {
    // Parsing happens once here. Each helper sees only the suffix, so a nested selector is
    // resolved one relation step per call.
    String prefix = norvitra.network.model.impl.BrowseUtil.browserPrefix(selector);
    String suffix = norvitra.network.model.impl.BrowseUtil.browserSuffix(selector);
    // With no relation name no step can be taken, so browsing fails with BadSelectorException.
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
      // Any prefix other than the seven listed reaches DefaultReaction, which receives the whole
      // selector and not the suffix.
      return super.browse(selector);
    }
  }

  private final java.util.List<arom.kr.model.AMInstance> browse_HasReaction_(String selector) throws BadSelectorException {
    java.util.List dests = HasReaction();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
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

  /**
   * A null suffix returns a new list copied from Activation(). Otherwise the result size is the
   * sum of each link's own result: 3 activation links returning 0, 2 and 2 instances give 4
   * entries, in the order Activation() iterates, with no deduplication.
   */
  private final java.util.List<arom.kr.model.AMInstance> browse_Activation_(String selector) throws BadSelectorException {
    java.util.List dests = Activation();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      // The cast assumes every Activation() element is a DefaultActivation; a mismatch throws
      // ClassCastException partway through the loop.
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

  /**
   * Follows the same copy-or-recurse pattern as the other helpers, with DefaultCatalysis links.
   */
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
    // Delegates unchanged, and the hooks below do the same, so tuple bookkeeping and slot-change
    // notification are defined in the superclass.
    super.addInReferencedList(tuple);
  }
  
  protected void removeFromReferencedList(romans.arom.kr.model.RAMTuple tuple) {
    super.removeFromReferencedList(tuple);
  }
  
  protected void notifySlotChange(arom.kr.model.Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot, oldValue, newValue);
  }

}
