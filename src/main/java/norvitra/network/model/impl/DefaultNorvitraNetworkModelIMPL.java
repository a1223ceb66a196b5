/*
 * Exposes a biological interaction-network model as typed operations over an inherited knowledge
 * base, which stores every object and tuple. Node kinds (reactions, entities, genes, networks and
 * their subtypes) each get four operations: fetch by unique name, create, delete, and list all.
 * Each operation resolves its class by a literal name and casts the generic result to the matching
 * interface. Two-role associations between nodes (regulation, catalysis, product and reactant
 * links, gene parts, network membership) each get a lookup, a create and a list. Lookups scan the
 * tuples attached to one endpoint and keep the first whose other role holds the requested object.
 */
package norvitra.network.model.impl;

import arom.kr.model.AMAssociation;
import arom.kr.model.AMClass;
import arom.kr.model.AMObject;
import arom.kr.model.AMRole;
import arom.kr.model.AMTuple;
import arom.kr.model.EntityCreationException;
import arom.kr.model.Link;

import norvitra.network.model.Activation;
import norvitra.network.model.CDS;
import norvitra.network.model.Catalysis;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Complex;
import norvitra.network.model.ComplexFormation;
import norvitra.network.model.Conversion;
import norvitra.network.model.Degradation;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Drug;
import norvitra.network.model.Entity;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.GenomicEntity;
import norvitra.network.model.HasCds;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasProduct;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.HasReaction;
import norvitra.network.model.Inhibition;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.NorvitraNetworkModel;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsProductOfGeneExpression;
import norvitra.network.model.IsPromoterForGeneExpression;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Metabolite;
import norvitra.network.model.PhysiologicalEntity;
import norvitra.network.model.Promoter;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Regulation;
import norvitra.network.model.Transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import romans.arom.ia.kr.model.IAKnowledgeBase;

/**
 * Holds no fields of its own, so all state lives in the IAKnowledgeBase superclass. Every method
 * here reaches it through lookupObject, lookupClass and lookupAssociation, addressing classes,
 * associations and roles by string literals.
 */
public class DefaultNorvitraNetworkModelIMPL extends IAKnowledgeBase implements NorvitraNetworkModel {

	/**
	 * Only forwards the name to the superclass. The string-keyed lookups below therefore depend on
	 * the base already knowing classes and associations with exactly these names.
	 */
	public DefaultNorvitraNetworkModelIMPL(String name) {
		super(name);
	}

	/**
	 * Uses the base-wide lookupObject rather than the Reaction class, so the name is resolved
	 * across all objects. A result of another class makes the cast throw ClassCastException, and a
	 * null result passes through the cast unchanged.
	 */
	public Reaction getReaction(String uname) {
		return (Reaction) lookupObject(uname);
	}

	public Reaction createReaction(String uname) 
			throws EntityCreationException {
		// The literal must match the class name in the knowledge base character for character;
		// every create method follows this pattern with its own literal.
		AMClass acls = lookupClass("Reaction");
		// Any EntityCreationException from createObject reaches the caller unchanged, because
		// nothing here catches it.
		return (Reaction) acls.createObject(uname);
	}

	public void deleteReaction(String uname) {
		// Unlike the getter, resolves the name inside the Reaction class, then deletes the object
		// returned by that lookup in one chained call.
		lookupClass("Reaction").lookupObject(uname).delete();
	}

	/**
	 * Copies the class instances into a new list, so adding to or removing from the returned list
	 * never changes the knowledge base, although the elements are the live objects. The list is
	 * empty when the class has no instances, and its order is the iterator's order.
	 */
	public List<Reaction> Reactions() {
		List<Reaction> instances = new ArrayList<Reaction>();
		// The iterator is raw, so each element is cast on insertion; a non-Reaction element would
		// throw ClassCastException during the copy.
		Iterator instancesAux = lookupClass("Reaction").instances();
		while (instancesAux.hasNext())
			instances.add((Reaction) instancesAux.next());
		return instances;
	}
	/**
	 * Same base-wide lookup and cast as for reactions, here expecting a ComplexFormation.
	 */
	public ComplexFormation getComplexFormation(String uname) {
		return (ComplexFormation) lookupObject(uname);
	}

	public ComplexFormation createComplexFormation(String uname) 
			throws EntityCreationException {
		// Resolved by its own literal class name, so this creates a ComplexFormation instance and
		// not a plain Reaction.
		AMClass acls = lookupClass("ComplexFormation");
		return (ComplexFormation) acls.createObject(uname);
	}

	public void deleteComplexFormation(String uname) {
		// Resolves the name within the ComplexFormation class before deleting.
		lookupClass("ComplexFormation").lookupObject(uname).delete();
	}

	/**
	 * Returns a new list snapshot of the ComplexFormation instances, each cast while copying.
	 */
	public List<ComplexFormation> ComplexFormations() {
		List<ComplexFormation> instances = new ArrayList<ComplexFormation>();
		Iterator instancesAux = lookupClass("ComplexFormation").instances();
		while (instancesAux.hasNext())
			instances.add((ComplexFormation) instancesAux.next());
		return instances;
	}
	/**
	 * Fetches by unique name across the whole base and casts to Degradation.
	 */
	public Degradation getDegradation(String uname) {
		return (Degradation) lookupObject(uname);
	}

	public Degradation createDegradation(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Degradation");
		// Creation failures surface as EntityCreationException from createObject.
		return (Degradation) acls.createObject(uname);
	}

	public void deleteDegradation(String uname) {
		// Deletes through the Degradation class lookup rather than the base-wide one used by the
		// getter.
		lookupClass("Degradation").lookupObject(uname).delete();
	}

	/**
	 * Snapshot copy of all Degradation instances; changing it leaves the model untouched.
	 */
	public List<Degradation> Degradations() {
		List<Degradation> instances = new ArrayList<Degradation>();
		Iterator instancesAux = lookupClass("Degradation").instances();
		while (instancesAux.hasNext())
			instances.add((Degradation) instancesAux.next());
		return instances;
	}
	/**
	 * Base-wide lookup cast to Conversion; an object of another class under this name throws
	 * ClassCastException.
	 */
	public Conversion getConversion(String uname) {
		return (Conversion) lookupObject(uname);
	}

	public Conversion createConversion(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Conversion");
		// The literal "Conversion" selects the class whose createObject builds the instance.
		return (Conversion) acls.createObject(uname);
	}

	public void deleteConversion(String uname) {
		lookupClass("Conversion").lookupObject(uname).delete();
	}

	/**
	 * Collects Conversion instances in iterator order into a fresh list.
	 */
	public List<Conversion> Conversions() {
		List<Conversion> instances = new ArrayList<Conversion>();
		Iterator instancesAux = lookupClass("Conversion").instances();
		while (instancesAux.hasNext())
			instances.add((Conversion) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch-and-cast for Transport, following the same rules as the other getters.
	 */
	public Transport getTransport(String uname) {
		return (Transport) lookupObject(uname);
	}

	public Transport createTransport(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Transport");
		return (Transport) acls.createObject(uname);
	}

	public void deleteTransport(String uname) {
		// Class-scoped lookup followed by delete, chained without an intermediate variable.
		lookupClass("Transport").lookupObject(uname).delete();
	}

	/**
	 * Copies Transport instances into a new ArrayList.
	 */
	public List<Transport> Transports() {
		List<Transport> instances = new ArrayList<Transport>();
		Iterator instancesAux = lookupClass("Transport").instances();
		while (instancesAux.hasNext())
			instances.add((Transport) instancesAux.next());
		return instances;
	}
	/**
	 * GeneExpression objects fetched here are the parents that the gene-expression associations
	 * further down search from.
	 */
	public GeneExpression getGeneExpression(String uname) {
		return (GeneExpression) lookupObject(uname);
	}

	public GeneExpression createGeneExpression(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("GeneExpression");
		// Creates the GeneExpression node itself; links to genes, promoters and products are made
		// separately by the association create methods.
		return (GeneExpression) acls.createObject(uname);
	}

	public void deleteGeneExpression(String uname) {
		lookupClass("GeneExpression").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of GeneExpression instances, each cast while copying.
	 */
	public List<GeneExpression> GeneExpressions() {
		List<GeneExpression> instances = new ArrayList<GeneExpression>();
		Iterator instancesAux = lookupClass("GeneExpression").instances();
		while (instancesAux.hasNext())
			instances.add((GeneExpression) instancesAux.next());
		return instances;
	}
	/**
	 * Returns the object under this name cast to Entity, the reactant type used by IsReactantOf
	 * and the member type of HasEntity.
	 */
	public Entity getEntity(String uname) {
		return (Entity) lookupObject(uname);
	}

	public Entity createEntity(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Entity");
		// Instantiates the class named "Entity" directly, as opposed to one of the more specific
		// entity classes below.
		return (Entity) acls.createObject(uname);
	}

	public void deleteEntity(String uname) {
		lookupClass("Entity").lookupObject(uname).delete();
	}

	/**
	 * The list contains whatever the "Entity" class iterator yields, each cast to Entity.
	 */
	public List<Entity> Entitys() {
		List<Entity> instances = new ArrayList<Entity>();
		Iterator instancesAux = lookupClass("Entity").instances();
		while (instancesAux.hasNext())
			instances.add((Entity) instancesAux.next());
		return instances;
	}
	/**
	 * RegulatingEntity is the parameter type for the entity role in Regulation, Catalysis,
	 * Inhibition, Activation and IsPartOfComplex, and for the product role in IsProductOf.
	 */
	public RegulatingEntity getRegulatingEntity(String uname) {
		return (RegulatingEntity) lookupObject(uname);
	}

	public RegulatingEntity createRegulatingEntity(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("RegulatingEntity");
		// Creates an instance of the class named "RegulatingEntity".
		return (RegulatingEntity) acls.createObject(uname);
	}

	public void deleteRegulatingEntity(String uname) {
		lookupClass("RegulatingEntity").lookupObject(uname).delete();
	}

	/**
	 * Copies all RegulatingEntity instances into a fresh list.
	 */
	public List<RegulatingEntity> RegulatingEntitys() {
		List<RegulatingEntity> instances = new ArrayList<RegulatingEntity>();
		Iterator instancesAux = lookupClass("RegulatingEntity").instances();
		while (instancesAux.hasNext())
			instances.add((RegulatingEntity) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch by unique name with a cast to PhysiologicalEntity.
	 */
	public PhysiologicalEntity getPhysiologicalEntity(String uname) {
		return (PhysiologicalEntity) lookupObject(uname);
	}

	public PhysiologicalEntity createPhysiologicalEntity(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("PhysiologicalEntity");
		// Class resolved by literal name; creation errors propagate.
		return (PhysiologicalEntity) acls.createObject(uname);
	}

	public void deletePhysiologicalEntity(String uname) {
		lookupClass("PhysiologicalEntity").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of PhysiologicalEntity instances.
	 */
	public List<PhysiologicalEntity> PhysiologicalEntitys() {
		List<PhysiologicalEntity> instances = new ArrayList<PhysiologicalEntity>();
		Iterator instancesAux = lookupClass("PhysiologicalEntity").instances();
		while (instancesAux.hasNext())
			instances.add((PhysiologicalEntity) instancesAux.next());
		return instances;
	}
	/**
	 * GeneProduct values are what the HasProduct and IsProductOfGeneExpression associations link
	 * to genes and gene expressions.
	 */
	public GeneProduct getGeneProduct(String uname) {
		return (GeneProduct) lookupObject(uname);
	}

	public GeneProduct createGeneProduct(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("GeneProduct");
		// Creates a GeneProduct instance via its class's createObject.
		return (GeneProduct) acls.createObject(uname);
	}

	public void deleteGeneProduct(String uname) {
		lookupClass("GeneProduct").lookupObject(uname).delete();
	}

	/**
	 * Collects GeneProduct instances into a new list.
	 */
	public List<GeneProduct> GeneProducts() {
		List<GeneProduct> instances = new ArrayList<GeneProduct>();
		Iterator instancesAux = lookupClass("GeneProduct").instances();
		while (instancesAux.hasNext())
			instances.add((GeneProduct) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to RNA.
	 */
	public RNA getRNA(String uname) {
		return (RNA) lookupObject(uname);
	}

	public RNA createRNA(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("RNA");
		// Instantiated through the class literally named "RNA".
		return (RNA) acls.createObject(uname);
	}

	public void deleteRNA(String uname) {
		lookupClass("RNA").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of RNA instances.
	 */
	public List<RNA> RNAs() {
		List<RNA> instances = new ArrayList<RNA>();
		Iterator instancesAux = lookupClass("RNA").instances();
		while (instancesAux.hasNext())
			instances.add((RNA) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to Protein.
	 */
	public Protein getProtein(String uname) {
		return (Protein) lookupObject(uname);
	}

	public Protein createProtein(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Protein");
		// Creates a Protein through the "Protein" class.
		return (Protein) acls.createObject(uname);
	}

	public void deleteProtein(String uname) {
		lookupClass("Protein").lookupObject(uname).delete();
	}

	/**
	 * Copies all Protein instances into a new list.
	 */
	public List<Protein> Proteins() {
		List<Protein> instances = new ArrayList<Protein>();
		Iterator instancesAux = lookupClass("Protein").instances();
		while (instancesAux.hasNext())
			instances.add((Protein) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to DegradationProduct.
	 */
	public DegradationProduct getDegradationProduct(String uname) {
		return (DegradationProduct) lookupObject(uname);
	}

	public DegradationProduct createDegradationProduct(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("DegradationProduct");
		// Creation goes through the "DegradationProduct" class, with errors propagated to the
		// caller.
		return (DegradationProduct) acls.createObject(uname);
	}

	public void deleteDegradationProduct(String uname) {
		lookupClass("DegradationProduct").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of DegradationProduct instances.
	 */
	public List<DegradationProduct> DegradationProducts() {
		List<DegradationProduct> instances = new ArrayList<DegradationProduct>();
		Iterator instancesAux = lookupClass("DegradationProduct").instances();
		while (instancesAux.hasNext())
			instances.add((DegradationProduct) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to ChemicalEntity.
	 */
	public ChemicalEntity getChemicalEntity(String uname) {
		return (ChemicalEntity) lookupObject(uname);
	}

	public ChemicalEntity createChemicalEntity(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("ChemicalEntity");
		// Instantiates the "ChemicalEntity" class by name.
		return (ChemicalEntity) acls.createObject(uname);
	}

	public void deleteChemicalEntity(String uname) {
		lookupClass("ChemicalEntity").lookupObject(uname).delete();
	}

	/**
	 * Copies ChemicalEntity instances into a fresh list.
	 */
	public List<ChemicalEntity> ChemicalEntitys() {
		List<ChemicalEntity> instances = new ArrayList<ChemicalEntity>();
		Iterator instancesAux = lookupClass("ChemicalEntity").instances();
		while (instancesAux.hasNext())
			instances.add((ChemicalEntity) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to Drug.
	 */
	public Drug getDrug(String uname) {
		return (Drug) lookupObject(uname);
	}

	public Drug createDrug(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Drug");
		// Creates a Drug through its named class.
		return (Drug) acls.createObject(uname);
	}

	public void deleteDrug(String uname) {
		lookupClass("Drug").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of Drug instances.
	 */
	public List<Drug> Drugs() {
		List<Drug> instances = new ArrayList<Drug>();
		Iterator instancesAux = lookupClass("Drug").instances();
		while (instancesAux.hasNext())
			instances.add((Drug) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to Metabolite.
	 */
	public Metabolite getMetabolite(String uname) {
		return (Metabolite) lookupObject(uname);
	}

	public Metabolite createMetabolite(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Metabolite");
		// Instantiates the "Metabolite" class.
		return (Metabolite) acls.createObject(uname);
	}

	public void deleteMetabolite(String uname) {
		lookupClass("Metabolite").lookupObject(uname).delete();
	}

	/**
	 * Copies Metabolite instances into a new list.
	 */
	public List<Metabolite> Metabolites() {
		List<Metabolite> instances = new ArrayList<Metabolite>();
		Iterator instancesAux = lookupClass("Metabolite").instances();
		while (instancesAux.hasNext())
			instances.add((Metabolite) instancesAux.next());
		return instances;
	}
	/**
	 * A Complex fetched here is the anchor from which IsPartOfComplex lookups scan their tuples.
	 */
	public Complex getComplex(String uname) {
		return (Complex) lookupObject(uname);
	}

	public Complex createComplex(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Complex");
		// Creates an empty Complex; members are attached later with IsPartOfComplex tuples.
		return (Complex) acls.createObject(uname);
	}

	public void deleteComplex(String uname) {
		lookupClass("Complex").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of Complex instances, each cast while copying.
	 */
	public List<Complex> Complexs() {
		List<Complex> instances = new ArrayList<Complex>();
		Iterator instancesAux = lookupClass("Complex").instances();
		while (instancesAux.hasNext())
			instances.add((Complex) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to ExternalSignal.
	 */
	public ExternalSignal getExternalSignal(String uname) {
		return (ExternalSignal) lookupObject(uname);
	}

	public ExternalSignal createExternalSignal(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("ExternalSignal");
		// Instantiates the "ExternalSignal" class by name.
		return (ExternalSignal) acls.createObject(uname);
	}

	public void deleteExternalSignal(String uname) {
		lookupClass("ExternalSignal").lookupObject(uname).delete();
	}

	/**
	 * Copies ExternalSignal instances into a new list.
	 */
	public List<ExternalSignal> ExternalSignals() {
		List<ExternalSignal> instances = new ArrayList<ExternalSignal>();
		Iterator instancesAux = lookupClass("ExternalSignal").instances();
		while (instancesAux.hasNext())
			instances.add((ExternalSignal) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to GenomicEntity.
	 */
	public GenomicEntity getGenomicEntity(String uname) {
		return (GenomicEntity) lookupObject(uname);
	}

	public GenomicEntity createGenomicEntity(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("GenomicEntity");
		// Creates an instance of the class named "GenomicEntity".
		return (GenomicEntity) acls.createObject(uname);
	}

	public void deleteGenomicEntity(String uname) {
		lookupClass("GenomicEntity").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of GenomicEntity instances.
	 */
	public List<GenomicEntity> GenomicEntitys() {
		List<GenomicEntity> instances = new ArrayList<GenomicEntity>();
		Iterator instancesAux = lookupClass("GenomicEntity").instances();
		while (instancesAux.hasNext())
			instances.add((GenomicEntity) instancesAux.next());
		return instances;
	}
	/**
	 * A CDS fetched here fills the "cds" role of HasCds.
	 */
	public CDS getCDS(String uname) {
		return (CDS) lookupObject(uname);
	}

	public CDS createCDS(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("CDS");
		// Instantiates the "CDS" class.
		return (CDS) acls.createObject(uname);
	}

	public void deleteCDS(String uname) {
		lookupClass("CDS").lookupObject(uname).delete();
	}

	/**
	 * Copies CDS instances into a new list.
	 */
	public List<CDS> CDSs() {
		List<CDS> instances = new ArrayList<CDS>();
		Iterator instancesAux = lookupClass("CDS").instances();
		while (instancesAux.hasNext())
			instances.add((CDS) instancesAux.next());
		return instances;
	}
	/**
	 * Promoter objects fill the "promoter" role of HasPromoter and the "reactant" role of
	 * IsPromoterForGeneExpression.
	 */
	public Promoter getPromoter(String uname) {
		return (Promoter) lookupObject(uname);
	}

	public Promoter createPromoter(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Promoter");
		// Creates a Promoter via its named class.
		return (Promoter) acls.createObject(uname);
	}

	public void deletePromoter(String uname) {
		lookupClass("Promoter").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of Promoter instances.
	 */
	public List<Promoter> Promoters() {
		List<Promoter> instances = new ArrayList<Promoter>();
		Iterator instancesAux = lookupClass("Promoter").instances();
		while (instancesAux.hasNext())
			instances.add((Promoter) instancesAux.next());
		return instances;
	}
	/**
	 * A Gene is the anchor whose tuples HasProduct, HasCds and HasPromoter lookups scan.
	 */
	public Gene getGene(String uname) {
		return (Gene) lookupObject(uname);
	}

	public Gene createGene(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("Gene");
		// Creates a bare Gene; its product, coding sequence and promoter are linked afterwards by
		// the association create methods.
		return (Gene) acls.createObject(uname);
	}

	public void deleteGene(String uname) {
		lookupClass("Gene").lookupObject(uname).delete();
	}

	/**
	 * Copies Gene instances into a new list.
	 */
	public List<Gene> Genes() {
		List<Gene> instances = new ArrayList<Gene>();
		Iterator instancesAux = lookupClass("Gene").instances();
		while (instancesAux.hasNext())
			instances.add((Gene) instancesAux.next());
		return instances;
	}
	/**
	 * Fetch and cast to InteractionNetwork, the "network" side of HasEntity and HasReaction.
	 */
	public InteractionNetwork getInteractionNetwork(String uname) {
		return (InteractionNetwork) lookupObject(uname);
	}

	public InteractionNetwork createInteractionNetwork(String uname) 
			throws EntityCreationException {
		AMClass acls = lookupClass("InteractionNetwork");
		// Creates an InteractionNetwork; entities and reactions join it through separate
		// association tuples.
		return (InteractionNetwork) acls.createObject(uname);
	}

	public void deleteInteractionNetwork(String uname) {
		lookupClass("InteractionNetwork").lookupObject(uname).delete();
	}

	/**
	 * Snapshot of InteractionNetwork instances.
	 */
	public List<InteractionNetwork> InteractionNetworks() {
		List<InteractionNetwork> instances = new ArrayList<InteractionNetwork>();
		Iterator instancesAux = lookupClass("InteractionNetwork").instances();
		while (instancesAux.hasNext())
			instances.add((InteractionNetwork) instancesAux.next());
		return instances;
	}
	/**
	 * Resolves both names with the base-wide lookup, casts them, and delegates to the object
	 * overload; a name bound to an object of the wrong class throws ClassCastException before any
	 * search.
	 */
	public Regulation getRegulation(String entityID, 
			String parent_ID) {

		return getRegulation((RegulatingEntity) lookupObject(entityID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Finds the Regulation tuple joining this entity and reaction by scanning only the tuples that
	 * hold the reaction in the "reaction" role. For each one it compares the "entity" role against
	 * the argument and returns the first match. For example, if the reaction has three Regulation
	 * tuples and the second names this entity, the first is rejected, the second is returned, and
	 * the third is never read.
	 */
	public Regulation getRegulation(RegulatingEntity entity,
			Reaction parent) {
		// The map holds the role-to-object pairs that must match. It has a single entry here, so
		// the inner loop checks exactly one role per tuple.
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("entity", entity);
		AMAssociation acla = lookupAssociation("Regulation");
		AMRole aroleparent = acla.lookupRole("reaction");
		// Starting from the parent's own tuples keeps the scan limited to links touching this
		// reaction instead of every Regulation in the base.
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			// True once a role differs; it also ends the inner loop at the first difference.
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				// Compares with equals on the value stored in the link, so a match depends on the
				// object's equals and not on identity alone.
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			// When several tuples join the same pair, only the first in iteration order is ever
			// returned.
			if (!mismatch)
				return (Regulation) t;
		}
		// Reached when the reaction has no Regulation tuple naming this entity, including when it
		// has no Regulation tuples at all.
		return null;
	}
	/**
	 * Builds a two-role link from the entity and the reaction and asks the Regulation association
	 * to create a tuple from it. Nothing here first checks for an existing tuple for the same
	 * pair.
	 */
	public Regulation createRegulation(RegulatingEntity entity, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(entity);
		oo.add(parent);
		// The object array is built in the same order as the role names assigned next: index 0 is
		// the entity, index 1 the reaction.
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		// Role names pair with the objects by position, so swapping either array would put the
		// reaction into the entity role.
		roles = new String[] { "entity", "reaction" };
		try {
			// Both the Link construction and the tuple creation sit inside the try, so an
			// IllegalArgumentException from either is converted.
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("Regulation");
			return (Regulation) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			// Rethrows as EntityCreationException carrying only the original message; the original
			// exception is not attached as a cause.
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Lists every Regulation tuple in the base, not only those of one reaction, as a new snapshot
	 * list.
	 */
	public List<Regulation> Regulations() {
		List<Regulation> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("Regulation").instances();
		while (instancesAux.hasNext())
			instances.add((Regulation) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for Catalysis; both names are resolved and cast before delegating.
	 */
	public Catalysis getCatalysis(String entityID, 
			String parent_ID) {

		return getCatalysis((RegulatingEntity) lookupObject(entityID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Same first-match search as for regulations, but over Catalysis tuples holding the reaction
	 * in the "reaction" role and matching on "entity"; returns null when none matches.
	 */
	public Catalysis getCatalysis(RegulatingEntity entity,
			Reaction parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("entity", entity);
		AMAssociation acla = lookupAssociation("Catalysis");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (Catalysis) t;
		}
		return null;
	}
	/**
	 * Creates a Catalysis tuple with the entity in the "entity" role and the reaction in the
	 * "reaction" role; link or tuple argument errors become EntityCreationException.
	 */
	public Catalysis createCatalysis(RegulatingEntity entity, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(entity);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		// The order of these names must match the order in which the objects were added above.
		roles = new String[] { "entity", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("Catalysis");
			return (Catalysis) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all Catalysis tuples across the base.
	 */
	public List<Catalysis> Catalysiss() {
		List<Catalysis> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("Catalysis").instances();
		while (instancesAux.hasNext())
			instances.add((Catalysis) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for Inhibition, delegating after casting both resolved objects.
	 */
	public Inhibition getInhibition(String entityID, 
			String parent_ID) {

		return getInhibition((RegulatingEntity) lookupObject(entityID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Scans the reaction's Inhibition tuples and returns the first whose "entity" equals the
	 * argument, or null.
	 */
	public Inhibition getInhibition(RegulatingEntity entity,
			Reaction parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("entity", entity);
		AMAssociation acla = lookupAssociation("Inhibition");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (Inhibition) t;
		}
		return null;
	}
	/**
	 * Builds an entity/reaction link and creates an Inhibition tuple from it, translating
	 * IllegalArgumentException into EntityCreationException.
	 */
	public Inhibition createInhibition(RegulatingEntity entity, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(entity);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "entity", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("Inhibition");
			return (Inhibition) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all Inhibition tuples into a new list.
	 */
	public List<Inhibition> Inhibitions() {
		List<Inhibition> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("Inhibition").instances();
		while (instancesAux.hasNext())
			instances.add((Inhibition) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for Activation, delegating after both lookups and casts.
	 */
	public Activation getActivation(String entityID, 
			String parent_ID) {

		return getActivation((RegulatingEntity) lookupObject(entityID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Returns the first Activation tuple of this reaction whose "entity" role equals the argument,
	 * or null.
	 */
	public Activation getActivation(RegulatingEntity entity,
			Reaction parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("entity", entity);
		AMAssociation acla = lookupAssociation("Activation");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (Activation) t;
		}
		return null;
	}
	/**
	 * Creates an Activation tuple from an entity/reaction link; the create step adds a tuple even
	 * if one already joins the same pair.
	 */
	public Activation createActivation(RegulatingEntity entity, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(entity);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "entity", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("Activation");
			return (Activation) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all Activation tuples.
	 */
	public List<Activation> Activations() {
		List<Activation> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("Activation").instances();
		while (instancesAux.hasNext())
			instances.add((Activation) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for IsProductOf; the product name must resolve to a RegulatingEntity or the
	 * cast throws.
	 */
	public IsProductOf getIsProductOf(String reactionProductID, 
			String parent_ID) {

		return getIsProductOf((RegulatingEntity) lookupObject(reactionProductID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Scans the reaction's IsProductOf tuples and matches on the "reactionProduct" role rather
	 * than "entity"; returns the first match or null.
	 */
	public IsProductOf getIsProductOf(RegulatingEntity reactionProduct,
			Reaction parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("reactionProduct", reactionProduct);
		AMAssociation acla = lookupAssociation("IsProductOf");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsProductOf) t;
		}
		return null;
	}
	/**
	 * Creates an IsProductOf tuple whose role names are "reactionProduct" and "reaction",
	 * positionally paired with the product and the reaction.
	 */
	public IsProductOf createIsProductOf(RegulatingEntity reactionProduct, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(reactionProduct);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "reactionProduct", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsProductOf");
			return (IsProductOf) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies every IsProductOf tuple into a new list.
	 */
	public List<IsProductOf> IsProductOfs() {
		List<IsProductOf> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsProductOf").instances();
		while (instancesAux.hasNext())
			instances.add((IsProductOf) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving a GeneProduct and a GeneExpression before delegating.
	 */
	public IsProductOfGeneExpression getIsProductOfGeneExpression(String reactionProductID, 
			String parent_ID) {

		return getIsProductOfGeneExpression((GeneProduct) lookupObject(reactionProductID), 
				(GeneExpression) lookupObject(parent_ID));
	}

	/**
	 * The GeneExpression is searched through a role literally named "reaction", and tuples are
	 * matched on "reactionProduct"; the first match is returned, otherwise null.
	 */
	public IsProductOfGeneExpression getIsProductOfGeneExpression(GeneProduct reactionProduct,
			GeneExpression parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("reactionProduct", reactionProduct);
		AMAssociation acla = lookupAssociation("IsProductOfGeneExpression");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsProductOfGeneExpression) t;
		}
		return null;
	}
	/**
	 * Links a gene product to a gene expression using the "reactionProduct" and "reaction" role
	 * names in that order.
	 */
	public IsProductOfGeneExpression createIsProductOfGeneExpression(GeneProduct reactionProduct, 
			GeneExpression parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(reactionProduct);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "reactionProduct", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsProductOfGeneExpression");
			return (IsProductOfGeneExpression) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all IsProductOfGeneExpression tuples.
	 */
	public List<IsProductOfGeneExpression> IsProductOfGeneExpressions() {
		List<IsProductOfGeneExpression> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsProductOfGeneExpression").instances();
		while (instancesAux.hasNext())
			instances.add((IsProductOfGeneExpression) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for IsReactantOf; here the first name resolves to a plain Entity, a broader
	 * type than the RegulatingEntity used by the regulation associations.
	 */
	public IsReactantOf getIsReactantOf(String reactantID, 
			String parent_ID) {

		return getIsReactantOf((Entity) lookupObject(reactantID), 
				(Reaction) lookupObject(parent_ID));
	}

	/**
	 * Scans the reaction's IsReactantOf tuples and returns the first whose "reactant" role equals
	 * the argument, or null.
	 */
	public IsReactantOf getIsReactantOf(Entity reactant,
			Reaction parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("reactant", reactant);
		AMAssociation acla = lookupAssociation("IsReactantOf");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsReactantOf) t;
		}
		return null;
	}
	/**
	 * Creates an IsReactantOf tuple with "reactant" and "reaction" roles paired by position with
	 * the arguments.
	 */
	public IsReactantOf createIsReactantOf(Entity reactant, 
			Reaction parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(reactant);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "reactant", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsReactantOf");
			return (IsReactantOf) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all IsReactantOf tuples into a new list.
	 */
	public List<IsReactantOf> IsReactantOfs() {
		List<IsReactantOf> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsReactantOf").instances();
		while (instancesAux.hasNext())
			instances.add((IsReactantOf) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving a Gene and a GeneExpression before delegating.
	 */
	public IsGeneForGeneExpression getIsGeneForGeneExpression(String reactantID, 
			String parent_ID) {

		return getIsGeneForGeneExpression((Gene) lookupObject(reactantID), 
				(GeneExpression) lookupObject(parent_ID));
	}

	/**
	 * Searches the gene expression's IsGeneForGeneExpression tuples via the "reaction" role and
	 * matches the gene in the "reactant" role; returns the first match or null.
	 */
	public IsGeneForGeneExpression getIsGeneForGeneExpression(Gene reactant,
			GeneExpression parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("reactant", reactant);
		AMAssociation acla = lookupAssociation("IsGeneForGeneExpression");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsGeneForGeneExpression) t;
		}
		return null;
	}
	/**
	 * Links a gene to a gene expression using the "reactant" and "reaction" role names.
	 */
	public IsGeneForGeneExpression createIsGeneForGeneExpression(Gene reactant, 
			GeneExpression parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(reactant);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "reactant", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsGeneForGeneExpression");
			return (IsGeneForGeneExpression) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all IsGeneForGeneExpression tuples.
	 */
	public List<IsGeneForGeneExpression> IsGeneForGeneExpressions() {
		List<IsGeneForGeneExpression> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsGeneForGeneExpression").instances();
		while (instancesAux.hasNext())
			instances.add((IsGeneForGeneExpression) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving a Promoter and a GeneExpression.
	 */
	public IsPromoterForGeneExpression getIsPromoterForGeneExpression(String reactantID, 
			String parent_ID) {

		return getIsPromoterForGeneExpression((Promoter) lookupObject(reactantID), 
				(GeneExpression) lookupObject(parent_ID));
	}

	/**
	 * Same scan over IsPromoterForGeneExpression tuples of the gene expression, matching the
	 * promoter in the "reactant" role.
	 */
	public IsPromoterForGeneExpression getIsPromoterForGeneExpression(Promoter reactant,
			GeneExpression parent) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("reactant", reactant);
		AMAssociation acla = lookupAssociation("IsPromoterForGeneExpression");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = parent.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsPromoterForGeneExpression) t;
		}
		return null;
	}
	/**
	 * Creates the promoter-to-gene-expression tuple with "reactant" and "reaction" roles,
	 * converting argument errors to EntityCreationException.
	 */
	public IsPromoterForGeneExpression createIsPromoterForGeneExpression(Promoter reactant, 
			GeneExpression parent)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(reactant);
		oo.add(parent);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "reactant", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsPromoterForGeneExpression");
			return (IsPromoterForGeneExpression) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all IsPromoterForGeneExpression tuples into a new list.
	 */
	public List<IsPromoterForGeneExpression> IsPromoterForGeneExpressions() {
		List<IsPromoterForGeneExpression> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsPromoterForGeneExpression").instances();
		while (instancesAux.hasNext())
			instances.add((IsPromoterForGeneExpression) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for IsPartOfComplex, resolving the member and the complex by name and
	 * casting both.
	 */
	public IsPartOfComplex getIsPartOfComplex(String entityID, 
			String complex_ID) {

		return getIsPartOfComplex((RegulatingEntity) lookupObject(entityID), 
				(Complex) lookupObject(complex_ID));
	}

	/**
	 * Anchors on the complex through the "complex" role rather than "reaction", then returns the
	 * first tuple whose "entity" equals the member, or null.
	 */
	public IsPartOfComplex getIsPartOfComplex(RegulatingEntity entity,
			Complex complex) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("entity", entity);
		AMAssociation acla = lookupAssociation("IsPartOfComplex");
		AMRole aroleparent = acla.lookupRole("complex");
		Iterator instances = complex.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (IsPartOfComplex) t;
		}
		return null;
	}
	/**
	 * Creates a membership tuple with the entity in "entity" and the complex in "complex"; calling
	 * it twice for one pair produces two tuples, and the lookup returns only the first.
	 */
	public IsPartOfComplex createIsPartOfComplex(RegulatingEntity entity, 
			Complex complex)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(entity);
		oo.add(complex);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "entity", "complex" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("IsPartOfComplex");
			return (IsPartOfComplex) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all IsPartOfComplex tuples across every complex.
	 */
	public List<IsPartOfComplex> IsPartOfComplexs() {
		List<IsPartOfComplex> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("IsPartOfComplex").instances();
		while (instancesAux.hasNext())
			instances.add((IsPartOfComplex) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for HasProduct; note the gene product name comes first and the gene second.
	 */
	public HasProduct getHasProduct(String geneProductID, 
			String gene_ID) {

		return getHasProduct((GeneProduct) lookupObject(geneProductID), 
				(Gene) lookupObject(gene_ID));
	}

	/**
	 * Scans the gene's HasProduct tuples through the "gene" role and returns the first whose
	 * "geneProduct" equals the argument, or null.
	 */
	public HasProduct getHasProduct(GeneProduct geneProduct,
			Gene gene) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("geneProduct", geneProduct);
		AMAssociation acla = lookupAssociation("HasProduct");
		AMRole aroleparent = acla.lookupRole("gene");
		Iterator instances = gene.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (HasProduct) t;
		}
		return null;
	}
	/**
	 * Creates a HasProduct tuple pairing "geneProduct" with the first argument and "gene" with the
	 * second.
	 */
	public HasProduct createHasProduct(GeneProduct geneProduct, 
			Gene gene)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(geneProduct);
		oo.add(gene);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "geneProduct", "gene" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("HasProduct");
			return (HasProduct) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all HasProduct tuples into a new list.
	 */
	public List<HasProduct> HasProducts() {
		List<HasProduct> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("HasProduct").instances();
		while (instancesAux.hasNext())
			instances.add((HasProduct) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving a CDS and a Gene.
	 */
	public HasCds getHasCds(String cdsID, 
			String gene_ID) {

		return getHasCds((CDS) lookupObject(cdsID), 
				(Gene) lookupObject(gene_ID));
	}

	/**
	 * Searches the gene's HasCds tuples and matches the coding sequence in the "cds" role; returns
	 * the first match or null.
	 */
	public HasCds getHasCds(CDS cds,
			Gene gene) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("cds", cds);
		AMAssociation acla = lookupAssociation("HasCds");
		AMRole aroleparent = acla.lookupRole("gene");
		Iterator instances = gene.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (HasCds) t;
		}
		return null;
	}
	/**
	 * Creates a HasCds tuple from a "cds"/"gene" link.
	 */
	public HasCds createHasCds(CDS cds, 
			Gene gene)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(cds);
		oo.add(gene);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "cds", "gene" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("HasCds");
			return (HasCds) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of all HasCds tuples.
	 */
	public List<HasCds> HasCdss() {
		List<HasCds> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("HasCds").instances();
		while (instancesAux.hasNext())
			instances.add((HasCds) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving a Promoter and a Gene.
	 */
	public HasPromoter getHasPromoter(String promoterID, 
			String gene_ID) {

		return getHasPromoter((Promoter) lookupObject(promoterID), 
				(Gene) lookupObject(gene_ID));
	}

	/**
	 * Searches the gene's HasPromoter tuples and matches on the "promoter" role; returns the first
	 * match or null.
	 */
	public HasPromoter getHasPromoter(Promoter promoter,
			Gene gene) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("promoter", promoter);
		AMAssociation acla = lookupAssociation("HasPromoter");
		AMRole aroleparent = acla.lookupRole("gene");
		Iterator instances = gene.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (HasPromoter) t;
		}
		return null;
	}
	/**
	 * Creates a HasPromoter tuple from a "promoter"/"gene" link.
	 */
	public HasPromoter createHasPromoter(Promoter promoter, 
			Gene gene)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(promoter);
		oo.add(gene);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "promoter", "gene" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("HasPromoter");
			return (HasPromoter) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all HasPromoter tuples into a new list.
	 */
	public List<HasPromoter> HasPromoters() {
		List<HasPromoter> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("HasPromoter").instances();
		while (instancesAux.hasNext())
			instances.add((HasPromoter) instancesAux.next());
		return instances;
	}
	/**
	 * String overload for HasEntity; the network name comes first and the entity name second.
	 */
	public HasEntity getHasEntity(String networkID, 
			String entity_ID) {

		return getHasEntity((InteractionNetwork) lookupObject(networkID), 
				(Entity) lookupObject(entity_ID));
	}

	/**
	 * Unlike the methods above, the scan starts from the second argument: it walks the entity's
	 * HasEntity tuples via the "entity" role and matches the network. So with ten networks each
	 * holding one shared entity, it inspects that entity's ten tuples rather than every tuple of
	 * one network.
	 */
	public HasEntity getHasEntity(InteractionNetwork network,
			Entity entity) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("network", network);
		AMAssociation acla = lookupAssociation("HasEntity");
		AMRole aroleparent = acla.lookupRole("entity");
		Iterator instances = entity.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (HasEntity) t;
		}
		return null;
	}
	/**
	 * Creates a HasEntity tuple with the network in "network" and the entity in "entity".
	 */
	public HasEntity createHasEntity(InteractionNetwork network, 
			Entity entity)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(network);
		oo.add(entity);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "network", "entity" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("HasEntity");
			return (HasEntity) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Snapshot of every HasEntity tuple, across all networks.
	 */
	public List<HasEntity> HasEntitys() {
		List<HasEntity> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("HasEntity").instances();
		while (instancesAux.hasNext())
			instances.add((HasEntity) instancesAux.next());
		return instances;
	}
	/**
	 * String overload resolving an InteractionNetwork and a Reaction.
	 */
	public HasReaction getHasReaction(String networkID, 
			String reaction_ID) {

		return getHasReaction((InteractionNetwork) lookupObject(networkID), 
				(Reaction) lookupObject(reaction_ID));
	}

	/**
	 * Also anchors on the second argument: scans the reaction's HasReaction tuples and returns the
	 * first whose "network" equals the given network, or null.
	 */
	public HasReaction getHasReaction(InteractionNetwork network,
			Reaction reaction) {
		Map<String, AMObject> params = new HashMap<String, AMObject>();
		params.put("network", network);
		AMAssociation acla = lookupAssociation("HasReaction");
		AMRole aroleparent = acla.lookupRole("reaction");
		Iterator instances = reaction.tuples(acla, aroleparent);
		while (instances.hasNext()) {
			AMTuple t = (AMTuple) instances.next();
			Link link = t.getLink();
			boolean mismatch = false;
			Iterator it = params.entrySet().iterator();
			while (it.hasNext() && !mismatch) {
				Map.Entry e = (Map.Entry) it.next();
				mismatch = !link.get((String) e.getKey()).equals(e.getValue());
			}
			if (!mismatch)
				return (HasReaction) t;
		}
		return null;
	}
	/**
	 * Creates a HasReaction tuple from a "network"/"reaction" link, translating
	 * IllegalArgumentException into EntityCreationException.
	 */
	public HasReaction createHasReaction(InteractionNetwork network, 
			Reaction reaction)
			throws EntityCreationException {

		Link alink;
		List<AMObject> oo = new ArrayList<AMObject>();
		String[] roles = new String[0];
		oo.add(network);
		oo.add(reaction);
		AMObject[] objects = oo.toArray(new AMObject[oo.size()]);
		roles = new String[] { "network", "reaction" };
		try {
			alink = new Link(roles, objects);
			AMAssociation acla;
			acla = lookupAssociation("HasReaction");
			return (HasReaction) acla.createTuple(alink);
		} catch (IllegalArgumentException ex) {
			throw new EntityCreationException(ex.getMessage());
		}
	}
	/**
	 * Copies all HasReaction tuples into a new list; changing the list does not add or remove
	 * memberships.
	 */
	public List<HasReaction> HasReactions() {
		List<HasReaction> instances = new ArrayList();
		Iterator instancesAux = lookupAssociation("HasReaction").instances();
		while (instancesAux.hasNext())
			instances.add((HasReaction) instancesAux.next());
		return instances;
	}
}
