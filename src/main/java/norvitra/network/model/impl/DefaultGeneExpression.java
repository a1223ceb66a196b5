/*
 * Represents a gene-expression reaction in a knowledge base and lets callers navigate from it
 * along its associations. browse splits a selector into a prefix and a suffix. The prefix selects
 * one of ten private helpers, and each helper gathers the matching association tuples. With no
 * suffix the helper returns those tuples; otherwise it forwards the suffix to each tuple's own
 * browse and concatenates the results. Three accessors are declared here and filter the inherited
 * tuple set by an association class looked up by name; the other seven association lists come from
 * the superclass chain. Selectors with any other prefix go to the superclass's browse.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.HasReaction;
import norvitra.network.model.Inhibition;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsProductOfGeneExpression;
import norvitra.network.model.IsPromoterForGeneExpression;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;
import romans.arom.kr.model.RKnowledgeBase;

/**
 * Extends the reaction behaviour with gene-expression associations; getContainer must return an
 * RKnowledgeBase, since each accessor here casts it to one.
 */
public class DefaultGeneExpression
    extends DefaultReaction
    implements GeneExpression
    {
	/**
	 * Passes the identifier and class straight to the reaction superclass; no extra state is held
	 * here.
	 */
	public DefaultGeneExpression(String id, RAMClass type) {
        super(id, type);
    }

    public DefaultGeneExpression(String id, RAMClass type, InstanceValues values) {
        super(id, type, values);
    }

    /**
     * Protected, so only subclasses and classes in this package can create an instance without an
     * id and type.
     */
    protected DefaultGeneExpression() {
        super();
    }

    /**
     * Resolves a selector to instances. For example, a prefix of Regulation with a null suffix
     * returns this reaction's Regulation tuples, while a non-null suffix is browsed from each of
     * those tuples in turn.
     */
    public List<AMInstance> browse(String browser)
        throws BadSelectorException
    {
                                                                // A null prefix cannot name any association, so it
                                                                // is rejected with a BadSelectorException before any
                                                                // branch runs.
                                                                String prefix = BrowseUtil.browserPrefix(browser);
	String suffix = BrowseUtil.browserSuffix(browser);

        // Branches are tried in order, and each one compares the whole prefix with equals, so a
        // prefix matches one association name exactly and case matters.
        if(prefix == null) {
            throw new BadSelectorException("Empty selector");
        } else if(prefix.equals("HasReaction")) {
            return browse_HasReaction_(suffix);
        } else if(prefix.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suffix);
        } else if(prefix.equals("IsPromoterForGeneExpression")) {
            return browse_IsPromoterForGeneExpression_(suffix);
        } else if(prefix.equals("IsGeneForGeneExpression")) {
            return browse_IsGeneForGeneExpression_(suffix);
        } else if(prefix.equals("IsProductOf")) {
            return browse_IsProductOf_(suffix);
        } else if(prefix.equals("IsProductOfGeneExpression")) {
            return browse_IsProductOfGeneExpression_(suffix);
        } else if(prefix.equals("Regulation")) {
            return browse_Regulation_(suffix);
        } else if(prefix.equals("Activation")) {
            return browse_Activation_(suffix);
        } else if(prefix.equals("Inhibition")) {
            return browse_Inhibition_(suffix);
        } else if(prefix.equals("Catalysis")) {
            return browse_Catalysis_(suffix);
        } else {
	    // Unmatched prefixes are passed up with the full selector, not the suffix, so the
	    // superclass splits it again itself; any prefix listed above is handled here first.
	    return super.browse(browser);
        }
    }
    /* **************************************************************
     *
     *  Accessors for associations
     *
     */
    /* **************************************************************
     *  IsPromoterForGeneExpression Associations
     */
    public List<IsPromoterForGeneExpression> IsPromoterForGeneExpression()
    {
        // The association class is resolved by name on every call, so the list reflects the
        // knowledge base's current contents.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("IsPromoterForGeneExpression");

        ArrayList       res = new ArrayList();

        // A null tuple set is treated as no tuples, and an empty list is returned.
        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                // Tuples whose class is the association or a specialisation of it are kept; each
                // is cast to IsPromoterForGeneExpression, which its class must implement.
                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((IsPromoterForGeneExpression) t);
            }
        }

        // Returns a new list in the tuple set's iteration order, so changing it leaves the
        // reaction's tuples as they are.
        return(res);
    }

    /* **************************************************************
     *  IsGeneForGeneExpression Associations
     */
    public List<IsGeneForGeneExpression> IsGeneForGeneExpression()
    {
        // Same filtering for IsGeneForGeneExpression; the gene side, DefaultGene, has an accessor
        // of the same name that filters its own tuple set.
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

        // Never returns null; an empty list means no matching tuple was found.
        return(res);
    }

    /* **************************************************************
     *  IsProductOfGeneExpression Associations
     */
    public List<IsProductOfGeneExpression> IsProductOfGeneExpression()
    {
        // Same filtering for IsProductOfGeneExpression.
        RKnowledgeBase  kb   = (RKnowledgeBase) getContainer();
        AMAssociation   assoc = kb.lookupAssociation("IsProductOfGeneExpression");

        ArrayList       res = new ArrayList();

        Set             allTuples = this.getTuplesSet();

        if (allTuples != null) {
            for (Iterator j = allTuples.iterator(); j.hasNext(); ) {
                RAMTuple    t        = (RAMTuple) j.next();
                RAMClass    cl       = t.isA();

                // Specialised subclasses of IsProductOfGeneExpression are included through
                // isSpecializationOf, so they are not reported separately.
                if (cl.equals(assoc) || cl.isSpecializationOf(assoc))
                    res.add((IsProductOfGeneExpression) t);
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
    private final List<AMInstance> browse_HasReaction_(String browser)
        throws BadSelectorException
    {
        // HasReaction() is not declared in this class, so it is inherited from the reaction
        // superclass chain.
        List<HasReaction> x =  HasReaction();

        if(browser == null) {
            // With no suffix left, the tuples themselves are returned, copied into a list typed as
            // AMInstance.
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<HasReaction> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                HasReaction t = j.next();

                // Each tuple is cast to its default implementation to reach its browse; results
                // are appended in tuple order, and an instance reached through several tuples
                // appears once per tuple.
                res.addAll(((DefaultHasReaction) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_IsReactantOf_(String browser)
        throws BadSelectorException
    {
        // IsReactantOf() is inherited as well; only the selector handling is added here.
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

    private final List<AMInstance> browse_IsPromoterForGeneExpression_(String browser)
        throws BadSelectorException
    {
        // Uses the accessor declared in this class, so specialised promoter associations are
        // included.
        List<IsPromoterForGeneExpression> x =  IsPromoterForGeneExpression();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<IsPromoterForGeneExpression> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                IsPromoterForGeneExpression t = j.next();

                // With a suffix, each DefaultIsPromoterForGeneExpression continues browsing from
                // its own end of the association.
                res.addAll(((DefaultIsPromoterForGeneExpression) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_IsGeneForGeneExpression_(String browser)
        throws BadSelectorException
    {
        // Same two-way handling over IsGeneForGeneExpression tuples, using the accessor declared
        // above.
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

    private final List<AMInstance> browse_IsProductOf_(String browser)
        throws BadSelectorException
    {
        // IsProductOf() comes from the superclass chain; its tuples are handled the same way.
        List<IsProductOf> x =  IsProductOf();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<IsProductOf> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                IsProductOf t = j.next();

                res.addAll(((DefaultIsProductOf) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_IsProductOfGeneExpression_(String browser)
        throws BadSelectorException
    {
        // Uses the accessor declared in this class for IsProductOfGeneExpression tuples.
        List<IsProductOfGeneExpression> x =  IsProductOfGeneExpression();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<IsProductOfGeneExpression> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                IsProductOfGeneExpression t = j.next();

                res.addAll(((DefaultIsProductOfGeneExpression) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_Regulation_(String browser)
        throws BadSelectorException
    {
        // Regulation(), Activation(), Inhibition() and Catalysis() are all inherited, and each of
        // their helpers follows this same pattern.
        List<Regulation> x =  Regulation();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<Regulation> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                Regulation t = j.next();

                // Each Regulation tuple must be a DefaultRegulation for this cast, because browse
                // is reached through the implementation class.
                res.addAll(((DefaultRegulation) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_Activation_(String browser)
        throws BadSelectorException
    {
        // Same handling over Activation tuples.
        List<Activation> x =  Activation();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<Activation> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                Activation t = j.next();

                res.addAll(((DefaultActivation) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_Inhibition_(String browser)
        throws BadSelectorException
    {
        // Same handling over Inhibition tuples.
        List<Inhibition> x =  Inhibition();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<Inhibition> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                Inhibition t = j.next();

                res.addAll(((DefaultInhibition) t).browse(browser));
            }

            return res;
        }
    }

    private final List<AMInstance> browse_Catalysis_(String browser)
        throws BadSelectorException
    {
        // Same handling over Catalysis tuples; with a suffix, each DefaultCatalysis browses it.
        List<Catalysis> x =  Catalysis();

        if(browser == null) {
            return new ArrayList<AMInstance>(x);
        } else {
            Iterator<Catalysis> j = x.iterator();
            ArrayList<AMInstance> res = new ArrayList<AMInstance>();

            while(j.hasNext()) {
                Catalysis t = j.next();

                res.addAll(((DefaultCatalysis) t).browse(browser));
            }

            return res;
        }
    }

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
    // Delegates unchanged to the superclass; no bookkeeping specific to gene expression is added.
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
    // Slot changes are handled entirely by the superclass, with the old and new values passed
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
