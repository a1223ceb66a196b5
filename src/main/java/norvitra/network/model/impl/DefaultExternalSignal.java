/*
 * Represents an external signal of the network model as a knowledge-base instance and answers
 * browse selectors over eight associations. browse gets a prefix and a suffix from the selector
 * through BrowseUtil, sends a matching prefix to its own browser, and passes every other prefix on
 * to the superclass's browse. Each browser gets this instance's tuples of one association from an
 * inherited accessor. With no suffix it returns those tuples; otherwise it joins the results of
 * each tuple's browse. The list and slot-change hooks only call the superclass.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Slot;

import norvitra.network.model.Activation;
import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Catalysis;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.HasEntity;
import norvitra.network.model.Inhibition;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Regulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMClass;
import romans.arom.kr.model.RAMTuple;

/**
 * Declares no fields; all data is reached through the superclass and the inherited association
 * accessors.
 */
public class DefaultExternalSignal extends DefaultRegulatingEntity implements ExternalSignal  {

  public DefaultExternalSignal(String name, RAMClass type) {
    super(name,type);  
  }

  /**
   * The given values manager goes to the superclass together with the name and type.
   */
  public DefaultExternalSignal(String name, RAMClass type, InstanceValues valsmgr) {
    super(name,type,valsmgr);  
  }

  /**
   * Sets nothing itself; the superclass's no-argument constructor runs implicitly.
   */
  protected DefaultExternalSignal(){
  }
  

  
    /*
     * Dispatches the selector on its prefix to the matching association browser.
     */
    public List<AMInstance> browse(String selector) throws BadSelectorException {
              
          // A null prefix is the only selector rejected here; a null suffix is legal and makes the
          // chosen browser return the tuples themselves.
          String pref = BrowseUtil.browserPrefix(selector);
          String suff = BrowseUtil.browserSuffix(selector);
          if( pref == null){
            throw new BadSelectorException("Empty selector");
          }
      
          // Prefixes are compared with equals in this order, so matching is exact and
          // case-sensitive, and the first match returns.
          if (pref.equals("HasEntity")) {
            return browse_HasEntity_(suff) ;
          }  
          
          if (pref.equals("IsPartOfComplex")) {
            return browse_IsPartOfComplex_(suff) ;
          }  
          
          if (pref.equals("IsReactantOf")) {
            return browse_IsReactantOf_(suff) ;
          }  
          
          if (pref.equals("IsProductOf")) {
            return browse_IsProductOf_(suff) ;
          }  
          
          if (pref.equals("Regulation")) {
            return browse_Regulation_(suff) ;
          }  
          
          if (pref.equals("Activation")) {
            return browse_Activation_(suff) ;
          }  
          
          if (pref.equals("Inhibition")) {
            return browse_Inhibition_(suff) ;
          }  
          
          if (pref.equals("Catalysis")) {
            return browse_Catalysis_(suff) ;
          }  
          
          //Other prefixes are passed to the superclass
          return super.browse(selector);
    }

              
    /**
     * With a null suffix the tuples are copied into a new list and returned. Otherwise each
     * tuple's browse gets the suffix, and the results are appended in tuple order without removing
     * duplicates.
     */
    private final List<AMInstance> browse_HasEntity_(String suff) throws BadSelectorException {
      List<HasEntity> res = HasEntity();
    if (suff == null) {
        return new ArrayList<AMInstance>(res) ;
      }
      
    Iterator<HasEntity> it = res.iterator();
    List<AMInstance> result = new ArrayList<AMInstance>() ;
    while (it.hasNext()) {
      // Every tuple must be a DefaultHasEntity, or the cast throws ClassCastException.
      DefaultHasEntity cour = (DefaultHasEntity)it.next();
      // A BadSelectorException from any tuple propagates at once and drops the partial result.
      result.addAll(cour.browse(suff)) ;
    }
    return result ;
  }


    /**
     * Same pattern over IsPartOfComplex tuples, each cast to DefaultIsPartOfComplex.
     */
    private final List<AMInstance> browse_IsPartOfComplex_(String suff) throws BadSelectorException {
        List<IsPartOfComplex> res = IsPartOfComplex();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<IsPartOfComplex> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultIsPartOfComplex cour = (DefaultIsPartOfComplex)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over IsReactantOf tuples, each cast to DefaultIsReactantOf.
     */
    private final List<AMInstance> browse_IsReactantOf_(String suff) throws BadSelectorException {
        List<IsReactantOf> res = IsReactantOf();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<IsReactantOf> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultIsReactantOf cour = (DefaultIsReactantOf)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over IsProductOf tuples, each cast to DefaultIsProductOf.
     */
    private final List<AMInstance> browse_IsProductOf_(String suff) throws BadSelectorException {
        List<IsProductOf> res = IsProductOf();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<IsProductOf> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultIsProductOf cour = (DefaultIsProductOf)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over Regulation tuples; with no such tuples the result is empty whether or not
     * a suffix was given.
     */
    private final List<AMInstance> browse_Regulation_(String suff) throws BadSelectorException {
        List<Regulation> res = Regulation();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<Regulation> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultRegulation cour = (DefaultRegulation)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over Activation tuples, each cast to DefaultActivation.
     */
    private final List<AMInstance> browse_Activation_(String suff) throws BadSelectorException {
        List<Activation> res = Activation();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<Activation> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultActivation cour = (DefaultActivation)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over Inhibition tuples, each cast to DefaultInhibition.
     */
    private final List<AMInstance> browse_Inhibition_(String suff) throws BadSelectorException {
        List<Inhibition> res = Inhibition();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<Inhibition> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultInhibition cour = (DefaultInhibition)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


    /**
     * Same pattern over Catalysis tuples, each cast to DefaultCatalysis.
     */
    private final List<AMInstance> browse_Catalysis_(String suff) throws BadSelectorException {
        List<Catalysis> res = Catalysis();
      if (suff == null) {
          return new ArrayList<AMInstance>(res) ;
        }
        
      Iterator<Catalysis> it = res.iterator();
      List<AMInstance> result = new ArrayList<AMInstance>() ;
      while (it.hasNext()) {
        DefaultCatalysis cour = (DefaultCatalysis)it.next();
        result.addAll(cour.browse(suff)) ;
      }
      return result ;
    }


  /**
   * Delegates to the superclass implementation of an association.
   */
  public void addInReferencedList( RAMTuple _assocInst ){
     // Adds no behaviour, so a subclass that overrides this reaches the superclass handling only
     // by calling super in turn.
     super.addInReferencedList(_assocInst);
  }

  /**
   * Delegates to the superclass implementation of an association.
   */
  protected void removeFromReferencedList( RAMTuple _assocInst ){
    // Adds nothing to the superclass removal; the same rule for subclasses applies.
    super.removeFromReferencedList(_assocInst);
  }

    /**
     * Listener notified when a value of a slot is changed.
     */
    protected void notifySlotChange( Slot s, Object oldValue, Object newValue ){
            // Passes the same slot and the same old and new values straight to the superclass.
            super.notifySlotChange(s, oldValue, newValue);
    }
  
}
