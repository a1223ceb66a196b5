/*
 * Links an entity to an interaction network as a tuple with two roles, network and entity, stored
 * in the roles map. Each setter updates both fillers' referenced lists before changing the map and
 * then reports the change. Browsing selects a role by the selector's prefix and either returns
 * that filler or continues browsing from it.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMInstance;
import arom.kr.model.Link;
import arom.kr.model.Slot;

import norvitra.network.model.BadSelectorException;
import norvitra.network.model.Entity;
import norvitra.network.model.HasEntity;
import norvitra.network.model.InteractionNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import romans.arom.kr.model.InstanceValues;
import romans.arom.kr.model.RAMAssociation;
import romans.arom.kr.model.RAMTuple;

/**
 * @see norvitra.network.model.HasEntity
 *
 */
public class DefaultHasEntity extends RAMTuple implements HasEntity  {


  public DefaultHasEntity(RAMAssociation assoc,Link link) {
    super(assoc,link);
  }

  public DefaultHasEntity(RAMAssociation assoc,InstanceValues instanceValues_,HashMap<String, Object> roles_) {
     super(assoc,instanceValues_,roles_);
  }


  protected DefaultHasEntity() {
  }

  public InteractionNetwork network() {
     return (InteractionNetwork) getRolesMap().get("network");
  }


  /**
   * Replaces the network role and returns the previous filler. The tuple leaves the old network's
   * referenced list and joins the new one before the map changes, and notifySlotChange then gets
   * both values. The role must already be filled, and both networks must be
   * DefaultInteractionNetwork instances, or a NullPointerException or ClassCastException occurs.
   */
  public InteractionNetwork network(final InteractionNetwork arg_) {
     DefaultInteractionNetwork  oldVal_ = (DefaultInteractionNetwork) (getRolesMap().get("network"));
     oldVal_.removeFromReferencedList(this);
     ((DefaultInteractionNetwork)arg_).addInReferencedList(this);
     getRolesMap().put("network",arg_);
     notifySlotChange(isA().lookupSlot("network"), oldVal_ , arg_);
     return oldVal_;
   }

  public Entity entity() {
     return (Entity) getRolesMap().get("entity");
  }


  /**
   * Performs the same swap for the entity role, so the old and new fillers must be DefaultEntity
   * instances.
   */
  public Entity entity(final Entity arg_) {
     DefaultEntity  oldVal_ = (DefaultEntity) (getRolesMap().get("entity"));
     oldVal_.removeFromReferencedList(this);
     ((DefaultEntity)arg_).addInReferencedList(this);
     getRolesMap().put("entity",arg_);
     notifySlotChange(isA().lookupSlot("entity"), oldVal_ , arg_);
     return oldVal_;
   }

  /**
   * @see HasEntity.browse(String)
   */
  public List<AMInstance> browse(String selector_) throws BadSelectorException {
      String prefix_ = BrowseUtil.browserPrefix(selector_);
      String suffix_ = BrowseUtil.browserSuffix(selector_);
      // A selector with no prefix is rejected at once.
      if (prefix_ == null) {
          throw new BadSelectorException("Empty selector");
      }
          if (prefix_.equals("network")) {
            return browse_network_(suffix_);
          }

          if (prefix_.equals("entity")) {
            return browse_entity_(suffix_);
          }

      // Only the two role names are accepted, and any other prefix is an error because there is no
      // fallback.
      throw new BadSelectorException("unknown selector : "+prefix_);
  }


  /**
   * With a null suffix the network alone is returned in a one-element list. Otherwise the suffix
   * is browsed from the network.
   */
  private final List<AMInstance> browse_network_(String selector_) throws BadSelectorException {
         Object atom_ = network();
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
   * Uses the same rule as browse_network_, starting from the entity role.
   */
  private final List<AMInstance> browse_entity_(String selector_) throws BadSelectorException {
         Object atom_ = entity();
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
