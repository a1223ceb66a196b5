/*
 * Links a gene to one of its products as a tuple with two roles, geneProduct and gene, kept in the
 * roles map. The setters keep each filler's list of referencing tuples consistent with the map and
 * report every swap as a slot change. Browsing picks a role by the selector's prefix and returns
 * that filler or browses onward from it.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.HasProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

/**
 * @see norvitra.network.model.HasProduct
 *
 */
public class DefaultHasProduct extends RAMTuple implements HasProduct  {


  public DefaultHasProduct(RAMAssociation assoc,Link link) {
    super(assoc,link);
  }

  public DefaultHasProduct(RAMAssociation assoc,InstanceValues instanceValues_,HashMap<String, Object> roles_) {
     super(assoc,instanceValues_,roles_);
  }


  protected DefaultHasProduct() {
  }

  public GeneProduct geneProduct() {
     return (GeneProduct) getRolesMap().get("geneProduct");
  }


  /**
   * Replaces the geneProduct role and returns the previous filler. The tuple is removed from the
   * old product's referenced list and added to the new one before the map is updated, and then
   * notifySlotChange sees both values. The role must already be filled and both values must be
   * DefaultGeneProduct, or a NullPointerException or ClassCastException follows.
   */
  public GeneProduct geneProduct(final GeneProduct arg_) {
     DefaultGeneProduct  oldVal_ = (DefaultGeneProduct) (getRolesMap().get("geneProduct"));
     oldVal_.removeFromReferencedList(this);
     ((DefaultGeneProduct)arg_).addInReferencedList(this);
     getRolesMap().put("geneProduct",arg_);
     notifySlotChange(isA().lookupSlot("geneProduct"), oldVal_ , arg_);
     return oldVal_;
   }

  public Gene gene() {
     return (Gene) getRolesMap().get("gene");
  }


  /**
   * Performs the same swap for the gene role, with DefaultGene fillers required.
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
   * @see HasProduct.browse(String)
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException {
      String prefix_ = BrowseUtil.browserPrefix(selector_);
      String suffix_ = BrowseUtil.browserSuffix(selector_);
      if (prefix_ == null) {
          throw new BadSelectorException("Empty selector");
      }
          if (prefix_.equals("geneProduct")) {
            return browse_geneProduct_(suffix_);
          }

          if (prefix_.equals("gene")) {
            return browse_gene_(suffix_);
          }

      // Any prefix other than geneProduct or gene fails, since a tuple has no parent browse to
      // defer to.
      throw new BadSelectorException("unknown selector : "+prefix_);
  }


  /**
   * A null suffix yields a one-element list holding the gene product. Otherwise browsing continues
   * from it with the suffix.
   */
  private final List<AMInstance> browse_geneProduct_(String selector_) throws BadSelectorException {
         Object atom_ = geneProduct();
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
   * Uses the same rule as browse_geneProduct_, starting from the gene role.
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
