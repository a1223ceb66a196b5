/*
 * Static helpers that walk the network model by following its relation lists (IsProductOf,
 * IsReactantOf, HasProduct, HasCds, HasPromoter) to the object at the other end of each link. The
 * degradation lookups are built on getTypedReaction and getReactant. isRegulated combines the
 * gene-expression links with the degradation lookup. Several helpers expect a single link and take
 * the first one, and they check that expectation only through assertions.
 */
package norvitra.network;

import norvitra.network.model.CDS;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Degradation;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.HasCds;
import norvitra.network.model.HasProduct;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Promoter;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.util.ArrayList;
import java.util.List;

public class NetworkModelUtils {

  /**
   * Only the first IsProductOf link is used; a null or empty list gives null.
   */
  public static RegulatingEntity getProduct(Reaction reaction) {
    List<IsProductOf> l = reaction.IsProductOf();
    if (l!=null && l.size()>0)
      return l.get(0).reactionProduct();
    return null;
  }

  public static Entity getReactant(Reaction reaction) {
    List<IsReactantOf> l = reaction.IsReactantOf();
    if (l!=null && l.size()>0)
      return l.get(0).reactant();
    return null;
  }

  /**
   * Unlike the loops elsewhere, a null or empty relation list gives null rather than an empty
   * list, so callers must check for null.
   */
  public static List<RegulatingEntity> getProducts(Reaction reaction) {
    List<RegulatingEntity> s = new ArrayList<RegulatingEntity>();
    List<IsProductOf> l = reaction.IsProductOf();

    if (l!=null && l.size()>0) {
      for (IsProductOf ipo : l)
        s.add(ipo.reactionProduct());
      return s;
    }
    return null;
  }

  public static List<Entity> getReactants(Reaction reaction) {
    List<Entity> s = new ArrayList<Entity>();
    List<IsReactantOf> l = reaction.IsReactantOf();

    if (l!=null && l.size()>0) {
      for (IsReactantOf iro : l)
        s.add(iro.reactant());
      return s;
    }
    return null;
  }


  /**
   * The match uses the runtime class, so subclasses of type are kept too. l must not be null, or
   * the loop throws.
   */
  public static List<Reaction> getTypedReaction(List<IsProductOf> l,Class<? extends Reaction> type) {
    ArrayList<Reaction> out=new ArrayList<Reaction>();
    for (IsProductOf io:l)
      if (type.isInstance(io.reaction()))
        out.add(io.reaction());

    return out;
  }

  /**
   * A Gene is returned unchanged. For a GeneProduct, CDS or Promoter, the gene of its first link
   * is returned. Any other type, or a missing link, gives null.
   */
  public static Gene getGeneFromEntity(Entity e) {
    if (e instanceof Gene)
      return (Gene) e;

    //TODO : do better than multiple if!
    if (e instanceof GeneProduct) {
      List<HasProduct> hp = ((GeneProduct) e).HasProduct();
      if (hp!=null && hp.size()>0)
        return hp.get(0).gene();
    }
    else if (e instanceof CDS) {
      List<HasCds> hc = ((CDS) e).HasCds();
      if (hc!=null && hc.size()>0)
        return hc.get(0).gene();
    }
    else if (e instanceof Promoter) {
      List<HasPromoter> hp = ((Promoter) e).HasPromoter();
      if (hp!=null && hp.size()>0)
        return hp.get(0).gene();
    }

    return null;
  }

  /**
   * Expects exactly one Degradation among the reactions that produce dp. If none is found, get(0)
   * throws IndexOutOfBoundsException.
   */
  public static Degradation getDegradation(DegradationProduct dp) {
    List<Reaction> res =getTypedReaction(dp.IsProductOf(), Degradation.class);
    
    assert(res.size()==1);
    return (Degradation) res.get(0);
  }

  /**
   * Unlike the DegradationProduct overload, this returns null when the entity is not degraded. If
   * there are several degradations, the first one is returned, and when assertions are on the
   * check requires there to be at most one.
   */
  public static Degradation getDegradation(Entity entity) {
    ArrayList<Degradation> derlist=new ArrayList<Degradation>();
    for (IsReactantOf rof:entity.IsReactantOf())
      if (Degradation.class.isInstance(rof.reaction())) {
        derlist.add((Degradation)rof.reaction());
      }

    assert(!derlist.isEmpty() ? derlist.size()==1:true);

    return derlist.isEmpty() ? null : derlist.get(0);
  }

  public static Entity getDegradationSource(DegradationProduct dp) {
    return getDegradationSource(getDegradation(dp));
  }

  public static Entity getDegradationSource(Degradation der) {
    return getReactant(der);
  }

  /**
   * Takes the product of the single IsProductOf link and casts it to DegradationProduct.
   */
  public static DegradationProduct getDegradationProduct(Degradation der) {
    assert(der.IsProductOf().size()==1);
    return (DegradationProduct)der.IsProductOf().get(0).reactionProduct();
  }

  /**
   * Stops at the first Degradation among the reactant links; if there is none, it returns null.
   */
  public static DegradationProduct getDegradationProduct(RegulatingEntity re) {
    Degradation der=null;
    for (IsReactantOf iro: re.IsReactantOf())
      if (iro.reaction() instanceof Degradation) {
        der = (Degradation) iro.reaction();
        break;
      }
    return der == null ? null : getDegradationProduct(der);
  }

  /**
   * A gene counts as regulated if any of its expression reactions has a regulation, or if the
   * degradation of its product has one.
   */
  public static boolean isRegulated(Gene g){

    for (IsGeneForGeneExpression igfor:g.IsGeneForGeneExpression()){
      if (!((GeneExpression)igfor.reaction()).Regulation().isEmpty())
        return true;
    }
    Degradation der=getDegradation(g.getGeneProduct());
    if (der!=null && !der.Regulation().isEmpty())
      return true;
    return false;
  }

  /**
   * Only chemical entities and gene products have a defined count; every other entity type gives
   * false.
   */
  public static boolean isCountDefined(Entity e) {
    if (e instanceof ChemicalEntity||e instanceof GeneProduct)
      return true;
    return false;
  }



}
