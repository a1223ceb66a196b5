/*
 * Represents a gene instance in a knowledge base and lets callers navigate from it along its
 * associations. browse splits a selector string into a prefix naming an association and a suffix.
 * The prefix picks one private helper, which collects this gene's tuples of that association
 * through the matching accessor and either returns them directly or forwards the suffix to each
 * tuple's own browse. The accessors filter the inherited tuple set by association class, looked up
 * by name in the containing knowledge base, and getCDS and getGeneProduct read the first tuple of
 * two of those lists. Unknown prefixes fall through to the superclass.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.CDS;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.HasCds;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasProduct;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.IsReactantOf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 * Adds gene associations on top of the genomic-entity behaviour; getContainer must return an
 * RKnowledgeBase, since every accessor here casts it to one.
 */
public class DefaultGene
    extends DefaultGenomicEntity
    implements Gene
    {
	/**
	 * Passes the identifier and class straight to the superclass; this class keeps no state of its
	 * own.
	 */
	public DefaultGene(String id, RAMClass type) {
        super(id, type);
    }

    public DefaultGene(String id, RAMClass type, InstanceValues values) {
        super(id, type, values);
    }

    /**
     * Protected, so only subclasses and classes in this package can create an instance without an
     * id and type.
     */
    protected DefaultGene() {
        super();
    }

    /**
     * Resolves a selector to a list of instances; for example, a selector whose prefix is HasCds
     * and whose suffix is null returns this gene's HasCds tuples, while a non-null suffix is
     * browsed from each of those tuples and the results are concatenated.
     */
    public List<AMInstance> browse(String browser)
        throws BadSelectorException
    {
                                                                // The prefix picks the association and the suffix is
                                                                // handed on unchanged; a null prefix means there is
                                                                // nothing to match, so a BadSelectorException is
                                                                // raised before any helper runs.
                                                                String prefix = BrowseUtil.browserPrefix(browser);
	String suffix = BrowseUtil.browserSuffix(browser);

        if(prefix == null) {
            throw new BadSelectorException("Empty selector");
        } else if(prefix.equals("HasEntity")) {
            return browse_HasEntity_(suffix);
        } else if(prefix.equals("HasPromoter")) {
            return browse_HasPromoter_(suffix);
        } else if(prefix.equals("HasCds")) {
            return browse_HasCds_(suffix);
        } else if(prefix.equals("HasProduct")) {
            return browse_HasProduct_(suffix);
        } else if(prefix.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suffix);
        } else if(prefix.equals("IsGeneForGeneExpression")) {
            return browse_IsGeneForGeneExpression_(suffix);
        } else {
	    // Any other prefix is passed up with the whole selector, not just the suffix, so the
	    // superclass parses it again itself.
	    return super.browse(browser);
        }
    }
    /* **************************************************************
     *
     *  Accessors for associations
     *
     */
    /* **************************************************************
     *  HasPromoter Associations
     */
    public List<HasPromoter> HasPromoter()
    {
        // The association class is resolved by name on every call, so the result follows whatever
        // the knowledge base currently holds under HasPromoter.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("HasPromoter");

        ArrayList       res = new ArrayList();

        // The null check lets a gene with no tuple set yield an empty list instead of failing.
        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                // Tuples whose class specialises the association count too, so they are returned
                // alongside plain HasPromoter tuples; each kept tuple is cast to HasPromoter,
                // which its class must implement.
                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((HasPromoter) t);
            }
        }

        // Returns a new list in the tuple set's iteration order, so adding to or removing from it
        // does not change the gene's tuples.
        return(res);
    }

    /* **************************************************************
     *  HasCds Associations
     */
    public List<HasCds> HasCds()
    {
        // Same filtering as HasPromoter, applied to the HasCds association; getCDS depends on this
        // list.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("HasCds");

        ArrayList       res = new ArrayList();

        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((HasCds) t);
            }
        }

        // An empty list, never null, is returned when nothing matches, which lets getCDS test it
        // with isEmpty.
        return(res);
    }

    /* **************************************************************
     *  HasProduct Associations
     */
    public List<HasProduct> HasProduct()
    {
        // Same filtering for HasProduct; getGeneProduct reads the first element of the result.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("HasProduct");

        ArrayList       res = new ArrayList();

        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((HasProduct) t);
            }
        }

        return(res);
    }

    /* **************************************************************
     *  IsGeneForGeneExpression Associations
     */
    public List<IsGeneForGeneExpression> IsGeneForGeneExpression()
    {
        // Same filtering for IsGeneForGeneExpression; the result feeds
        // browse_IsGeneForGeneExpression_.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("IsGeneForGeneExpression");

        ArrayList       res = new ArrayList();

        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((IsGeneForGeneExpression) t);
            }
        }

        return(res);
    }

  /* ***************************************************************
   *
   * Accessors of concepts that are at the end of
   * associations.
   *
   */
    private final List<AMInstance> browse_HasEntity_(String browser)
        throws BadSelectorException
    {
        // HasEntity() is inherited, since this class declares no such accessor; this helper only
        // adds the selector handling on top of it.
        List<HasEntity> x =  HasEntity();

        if(browser == null) {
            // With no suffix left, the association tuples themselves are the answer, copied into a
            // list typed as AMInstance.
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<HasEntity> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                HasEntity t = j.next();

                // Each tuple is cast to its default implementation to reach its browse, which
                // continues with the rest of the selector; results are appended in tuple order,
                // and an instance reached through several tuples appears once per tuple.
                res.addAll(((DefaultHasEntity) t).browse(browser));
            }

            return res;
        }
    }

    /**
     * Same two-way handling as browse_HasEntity_, over this gene's HasPromoter tuples.
     */
    private final List<AMInstance> browse_HasPromoter_(String browser)
        throws BadSelectorException
    {
        List<HasPromoter> x =  HasPromoter();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<HasPromoter> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                HasPromoter t = j.next();

                res.addAll(((DefaultHasPromoter) t).browse(browser));
            }

            return res;
        }
    }

    /**
     * Same handling over HasCds tuples; with a suffix, each DefaultHasCds browses it in turn.
     */
    private final List<AMInstance> browse_HasCds_(String browser)
        throws BadSelectorException
    {
        List<HasCds> x =  HasCds();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<HasCds> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                HasCds t = j.next();

                res.addAll(((DefaultHasCds) t).browse(browser));
            }

            return res;
        }
    }

    /**
     * Same handling over HasProduct tuples.
     */
    private final List<AMInstance> browse_HasProduct_(String browser)
        throws BadSelectorException
    {
        List<HasProduct> x =  HasProduct();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<HasProduct> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                HasProduct t = j.next();

                res.addAll(((DefaultHasProduct) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_IsReactantOf_(String browser)
        throws BadSelectorException
    {
        // IsReactantOf() is inherited from the superclass chain, like HasEntity().
        List<IsReactantOf> x =  IsReactantOf();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<IsReactantOf> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                IsReactantOf t = j.next();

                res.addAll(((DefaultIsReactantOf) t).browse(browser));
            }

            return res;
        }
    }

    /**
     * Same handling over IsGeneForGeneExpression tuples.
     */
    private final List<AMInstance> browse_IsGeneForGeneExpression_(String browser)
        throws BadSelectorException
    {
        List<IsGeneForGeneExpression> x =  IsGeneForGeneExpression();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<IsGeneForGeneExpression> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                IsGeneForGeneExpression t = j.next();

                res.addAll(((DefaultIsGeneForGeneExpression) t).browse(browser));
            }

            return res;
        }
    }

    /* **********************************************************
     *
     *  Start logical dependencies.
     *
     */

    /*
     * Returns the CDS of the first HasCds association, or null if there is none.
     */
    public CDS getCDS() {
        // With several HasCds tuples, only the first in the tuple set's iteration order is used;
        // with two tuples, the other CDS is never returned here.
        List<HasCds> hasCds = HasCds();
        if (hasCds.isEmpty())
            return null;
        else
            return hasCds.get(0).cds();
    }

    /*
     * Returns the product of the first HasProduct association, or null if there is none.
     */
    public GeneProduct getGeneProduct() {
        // Same rule for HasProduct: null when there is no tuple, otherwise the product of the
        // first tuple in iteration order.
        List<HasProduct> hasProduct = HasProduct();
        if (hasProduct.isEmpty())
            return null;
        else
            return hasProduct.get(0).geneProduct();
    }


  /* *********************************************
   *
   *  End logical dependencies.
   *
   */

  /* *********************************************************
   *
   *  Start reflection.
   *
   */

  /* *********************************************************
   *
   *  Reference to caller.
   *
   */
  /**
   * See overridden method definition.
   */
  public void addInReferencedList(RAMTuple t) {
    // Delegates unchanged to the superclass; no gene-specific bookkeeping is added when a tuple is
    // put in the referenced list.
    super.addInReferencedList(t);
  }

  /**
   * See overridden method definition.
   */
  protected void removeFromReferencedList(RAMTuple t) {
    // Delegates unchanged to the superclass when a tuple is removed from the referenced list.
    super.removeFromReferencedList(t);
  }

  /**
   * See overridden method definition.
   */
  protected void notifySlotChange(Slot slot, Object old, Object value) {
    // Slot changes are handled entirely by the superclass; the old and new values are passed
    // through as given.
    super.notifySlotChange(slot, old, value);
  }

  /*
   *  END reference to caller.
   *
   * ************************************************************
   */

  /*
   *  END reflection.
   *
   * **************************************************************
   */
}
