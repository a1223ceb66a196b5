/*
 * Models a genomic entity as an instance in a knowledge base, differing from its parent only in
 * browsing. A selector whose prefix is HasEntity or IsReactantOf is routed through this instance's
 * tuples of that kind. Any other prefix goes to the parent's browse. The referenced-list and
 * slot-change methods pass straight through to the parent.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.GenomicEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 * Instances of this class or one of its subclass represent 
 * physical elements which are encoded in the genome such as genes
 * but also gene products such as CDS.
 *
 */
public class DefaultGenomicEntity extends DefaultEntity implements GenomicEntity  {


  public DefaultGenomicEntity(String instanceName_, RAMClass instanceClass_) {
    super(instanceName_,instanceClass_);
  }

  public DefaultGenomicEntity(String instanceName_,RAMClass instanceClass_, InstanceValues instanceValues_) {
    super(instanceName_,instanceClass_,instanceValues_);
  }


  protected DefaultGenomicEntity() {
  }

  /**
   * @see DefaultEntity.browse(String)
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException {
      // The prefix picks the association, and the suffix, which may be null, is what each tuple
      // browses next.
      String prefix_ = BrowseUtil.browserPrefix(selector_);
      String suffix_ = BrowseUtil.browserSuffix(selector_);
      // A selector with no prefix is rejected before any routing.
      if (prefix_ == null) {
          throw new BadSelectorException("Empty selector");
      }
          if (prefix_.equals("HasEntity")) {
            return browse_HasEntity_(suffix_);
          }

          if (prefix_.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suffix_);
          }

      // Unmatched prefixes hand the full selector to the parent, not just the suffix.
      return super.browse(selector_);
  }


  /**
   * With a null suffix the HasEntity tuples themselves are returned in a new list. Otherwise every
   * tuple, which must be a DefaultHasEntity, browses the suffix, and the results are concatenated
   * with duplicates kept.
   */
  private final List<AMInstance> browse_HasEntity_(String selector_) throws BadSelectorException {
         List atom_ = HasEntity();
         if(selector_==null) {
           return new ArrayList<AMInstance>(atom_);
         }
         Iterator itt_ = atom_.listIterator();
         List<AMInstance> res = new ArrayList<AMInstance>();
         while(itt_.hasNext()) { // loop on tuple
           Iterator it_ = ((DefaultHasEntity)(itt_.next())).browse(selector_).iterator();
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

public void addInReferencedList(RAMTuple ref_) {
     super.addInReferencedList(ref_);
   }

   protected void removeFromReferencedList(RAMTuple ref_) {
     super.removeFromReferencedList(ref_);
   }

protected void notifySlotChange(Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot,oldValue,newValue);
  }
}
