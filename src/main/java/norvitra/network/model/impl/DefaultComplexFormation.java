/*
 * Represents a complex-formation reaction and adds only relation browsing; construction and stored
 * values come from DefaultReaction. browse resolves the first step of a selector. Seven relation
 * names are answered here from inherited accessors, and any other name goes back to
 * DefaultReaction. For a handled relation with nothing after the first step, the link list is
 * copied and returned. Otherwise each link is browsed with the rest and the results are
 * concatenated. The three RAMTuple hooks at the end only forward to the superclass.
 */
package norvitra.network.model.impl;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.ComplexFormation;

/**
 * Declares no state of its own, so the constructors only choose which superclass constructor runs.
 */
public class DefaultComplexFormation extends DefaultReaction implements ComplexFormation {

  
  // constructors

  public DefaultComplexFormation(java.lang.String name, romans.arom.kr.model.RAMClass type) {
    super(name, type);
  }

  public DefaultComplexFormation(java.lang.String name, romans.arom.kr.model.RAMClass type, romans.arom.kr.model.InstanceValues instanceValues) {
    super(name, type, instanceValues);
  }

  /**
   * The protected no-argument form relies on the superclass no-argument constructor, so name and
   * type are not supplied here.
   */
  protected DefaultComplexFormation() {
    super();
  }


  // AMInstance methods

  public java.util.List<arom.kr.model.AMInstance> browse(String selector) throws BadSelectorException {
    // Both halves are computed before the null check. The per-relation helpers receive only the
    // suffix, while the fallback branch passes the whole selector.
    String prefix = norvitra.network.model.impl.BrowseUtil.browserPrefix(selector);
    String suffix = norvitra.network.model.impl.BrowseUtil.browserSuffix(selector);
    // A null prefix is rejected with BadSelectorException before any relation list is read.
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
      // Unrecognised prefixes reach DefaultReaction with the original selector, not the suffix, so
      // the superclass parses the full path itself.
      return super.browse(selector);
    }
  }

  /**
   * With a null suffix the links themselves are the answer, returned in a fresh ArrayList so
   * callers can change it without touching the stored list. Otherwise results nest: if
   * HasReaction() yields 2 links and each returns 3 instances for the suffix, the result holds 6
   * in link order, duplicates kept.
   */
  private final java.util.List<arom.kr.model.AMInstance> browse_HasReaction_(String selector) throws BadSelectorException {
    java.util.List dests = HasReaction();
    if (selector == null) {
      return new java.util.ArrayList(dests);
    }
    java.util.Iterator iterator = dests.iterator();
    java.util.List result = new java.util.ArrayList();
    while (iterator.hasNext()) {
      // Every element of HasReaction() must be a DefaultHasReaction or the cast throws
      // ClassCastException. A BadSelectorException from any link aborts the whole browse.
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
    // Delegates unchanged to the superclass, as do the two hooks below, so referenced-list and
    // slot-change handling is defined there.
    super.addInReferencedList(tuple);
  }
  
  protected void removeFromReferencedList(romans.arom.kr.model.RAMTuple tuple) {
    super.removeFromReferencedList(tuple);
  }
  
  protected void notifySlotChange(arom.kr.model.Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot, oldValue, newValue);
  }

}
