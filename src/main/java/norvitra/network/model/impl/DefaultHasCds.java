/*
 * Binds a gene to a CDS as a tuple with two named roles, cds and gene, held in the tuple's roles
 * map. The setters swap a role filler while keeping each filler's list of referencing tuples in
 * step, and report the swap as a slot change. Browsing starts from one role and can continue into
 * that filler with the rest of the selector.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.CDS;
import norvitra.network.model.Gene;
import norvitra.network.model.HasCds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

/**
 * @see norvitra.network.model.HasCds
 *
 */
public class DefaultHasCds extends RAMTuple implements HasCds  {


  public DefaultHasCds(RAMAssociation assoc,Link link) {
    super(assoc,link);
  }

  public DefaultHasCds(RAMAssociation assoc,InstanceValues instanceValues_,HashMap<String, Object> roles_) {
     super(assoc,instanceValues_,roles_);
  }


  protected DefaultHasCds() {
  }

  public CDS cds() {
     return (CDS) getRolesMap().get("cds");
  }


  /**
   * Replaces the cds role and returns the previous filler. The tuple is removed from the old CDS's
   * referenced list and added to the new one before the map is updated, and only then does
   * notifySlotChange receive the old and new values. The role must already be filled and the
   * argument must be a DefaultCDS, otherwise a NullPointerException or ClassCastException occurs.
   */
  public CDS cds(final CDS arg_) {
     DefaultCDS  oldVal_ = (DefaultCDS) (getRolesMap().get("cds"));
     oldVal_.removeFromReferencedList(this);
     ((DefaultCDS)arg_).addInReferencedList(this);
     getRolesMap().put("cds",arg_);
     notifySlotChange(isA().lookupSlot("cds"), oldVal_ , arg_);
     return oldVal_;
   }

  public Gene gene() {
     return (Gene) getRolesMap().get("gene");
  }


  /**
   * Performs the same swap for the gene role, so both the old and the new filler must be
   * DefaultGene instances.
   */
  public Gene gene(final Gene arg_) {
     DefaultGene  oldVal_ = (DefaultGene) (getRolesMap().get("gene"));
     oldVal_.removeFromReferencedList(this);
     ((DefaultGene)arg_).addInReferencedList(this);
     getRolesMap().put("gene",arg_);
     notifySlotChange(isA().lookupSlot("gene"), oldVal_ , arg_);
     return oldVal_;
   }

  /**
   * @see HasCds.browse(String)
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException {
      String prefix_ = BrowseUtil.browserPrefix(selector_);
      String suffix_ = BrowseUtil.browserSuffix(selector_);
      if (prefix_ == null) {
          throw new BadSelectorException("Empty selector");
      }
          if (prefix_.equals("cds")) {
            return browse_cds_(suffix_);
          }

          if (prefix_.equals("gene")) {
            return browse_gene_(suffix_);
          }

      // A tuple has no parent browse to fall back on, so any prefix other than cds or gene fails
      // here.
      throw new BadSelectorException("unknown selector : "+prefix_);
  }


  /**
   * A null suffix yields a one-element list holding the CDS. Otherwise browsing continues from the
   * CDS with the suffix.
   */
  private final List<AMInstance> browse_cds_(String selector_) throws BadSelectorException {
         Object atom_ = cds();
         if(selector_==null) {
           List res_ = new ArrayList<AMInstance>(1);
           res_.add((AMInstance)(atom_));
           return res_;
         }
         else {
           return ((AMInstance)atom_).browse(selector_);
         }
   }


  /**
   * Follows the same rule as browse_cds_, starting from the gene role.
   */
  private final List<AMInstance> browse_gene_(String selector_) throws BadSelectorException {
         Object atom_ = gene();
         if(selector_==null) {
           List res_ = new ArrayList<AMInstance>(1);
           res_.add((AMInstance)(atom_));
           return res_;
         }
         else {
           return ((AMInstance)atom_).browse(selector_);
         }
   }

protected void notifySlotChange(Slot slot, Object oldValue, Object newValue) {
    super.notifySlotChange(slot,oldValue,newValue);
  }
}
