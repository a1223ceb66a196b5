package norvitra.network.model;

import arom.kr.model.EntityCreationException;
import arom.kr.model.KnowledgeBase;

import java.util.List;

/**
 * This interface provides a base API for the
 * <i>{@code norvitra.network} model</i>.<br>
 * <br>
 * Further details may be retrieved from the super interface {@link arom.kr.model.KnowledgeBase}.<br>
 * Clients may extend this interface or define their own from the super interface.
 * 
 * @see KnowledgeBase
 */
public interface NorvitraNetworkModel extends KnowledgeBase {
	/**
	 * Returns the instance of the {@link Reaction} with a given name.
	 * 
	 * @param reactionName the name of the instance {@link Reaction}.
	 * @return the instance of the {@link Reaction} with the provided name or {@code null}.
	 */
	public Reaction getReaction(String reactionName);

	/**
	 * Create an instance of {@link Reaction} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param reactionName the name of instance of {@link Reaction}.
	 * @return the instance of {@link Reaction} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Reaction createReaction(String reactionName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Reaction} with a given name.
	 * 
	 * @param reactionName the name of instance of {@link Reaction}.
	 */
	public void deleteReaction(String reactionName);

	/**
	 * Returns all the instances of the {@link Reaction}.
	 * 
	 * @return a list of {@link Reaction}.
	 */
	public List<Reaction> Reactions();

	/**
	 * Returns the instance of the {@link ComplexFormation} with a given name.
	 * 
	 * @param complexFormationName the name of the instance {@link ComplexFormation}.
	 * @return the instance of the {@link ComplexFormation} with the provided name or {@code null}.
	 */
	public ComplexFormation getComplexFormation(String complexFormationName);

	/**
	 * Create an instance of {@link ComplexFormation} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param complexFormationName the name of instance of {@link ComplexFormation}.
	 * @return the instance of {@link ComplexFormation} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public ComplexFormation createComplexFormation(String complexFormationName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link ComplexFormation} with a given name.
	 * 
	 * @param complexFormationName the name of instance of {@link ComplexFormation}.
	 */
	public void deleteComplexFormation(String complexFormationName);

	/**
	 * Returns all the instances of the {@link ComplexFormation}.
	 * 
	 * @return a list of {@link ComplexFormation}.
	 */
	public List<ComplexFormation> ComplexFormations();

	/**
	 * Returns the instance of the {@link Degradation} with a given name.
	 * 
	 * @param degradationName the name of the instance {@link Degradation}.
	 * @return the instance of the {@link Degradation} with the provided name or {@code null}.
	 */
	public Degradation getDegradation(String degradationName);

	/**
	 * Create an instance of {@link Degradation} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param degradationName the name of instance of {@link Degradation}.
	 * @return the instance of {@link Degradation} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Degradation createDegradation(String degradationName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Degradation} with a given name.
	 * 
	 * @param degradationName the name of instance of {@link Degradation}.
	 */
	public void deleteDegradation(String degradationName);

	/**
	 * Returns all the instances of the {@link Degradation}.
	 * 
	 * @return a list of {@link Degradation}.
	 */
	public List<Degradation> Degradations();

	/**
	 * Returns the instance of the {@link Conversion} with a given name.
	 * 
	 * @param conversionName the name of the instance {@link Conversion}.
	 * @return the instance of the {@link Conversion} with the provided name or {@code null}.
	 */
	public Conversion getConversion(String conversionName);

	/**
	 * Create an instance of {@link Conversion} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param conversionName the name of instance of {@link Conversion}.
	 * @return the instance of {@link Conversion} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Conversion createConversion(String conversionName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Conversion} with a given name.
	 * 
	 * @param conversionName the name of instance of {@link Conversion}.
	 */
	public void deleteConversion(String conversionName);

	/**
	 * Returns all the instances of the {@link Conversion}.
	 * 
	 * @return a list of {@link Conversion}.
	 */
	public List<Conversion> Conversions();

	/**
	 * Returns the instance of the {@link Transport} with a given name.
	 * 
	 * @param transportName the name of the instance {@link Transport}.
	 * @return the instance of the {@link Transport} with the provided name or {@code null}.
	 */
	public Transport getTransport(String transportName);

	/**
	 * Create an instance of {@link Transport} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param transportName the name of instance of {@link Transport}.
	 * @return the instance of {@link Transport} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Transport createTransport(String transportName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Transport} with a given name.
	 * 
	 * @param transportName the name of instance of {@link Transport}.
	 */
	public void deleteTransport(String transportName);

	/**
	 * Returns all the instances of the {@link Transport}.
	 * 
	 * @return a list of {@link Transport}.
	 */
	public List<Transport> Transports();

	/**
	 * Returns the instance of the {@link GeneExpression} with a given name.
	 * 
	 * @param geneExpressionName the name of the instance {@link GeneExpression}.
	 * @return the instance of the {@link GeneExpression} with the provided name or {@code null}.
	 */
	public GeneExpression getGeneExpression(String geneExpressionName);

	/**
	 * Create an instance of {@link GeneExpression} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param geneExpressionName the name of instance of {@link GeneExpression}.
	 * @return the instance of {@link GeneExpression} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public GeneExpression createGeneExpression(String geneExpressionName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link GeneExpression} with a given name.
	 * 
	 * @param geneExpressionName the name of instance of {@link GeneExpression}.
	 */
	public void deleteGeneExpression(String geneExpressionName);

	/**
	 * Returns all the instances of the {@link GeneExpression}.
	 * 
	 * @return a list of {@link GeneExpression}.
	 */
	public List<GeneExpression> GeneExpressions();

	/**
	 * Returns the instance of the {@link Entity} with a given name.
	 * 
	 * @param entityName the name of the instance {@link Entity}.
	 * @return the instance of the {@link Entity} with the provided name or {@code null}.
	 */
	public Entity getEntity(String entityName);

	/**
	 * Create an instance of {@link Entity} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param entityName the name of instance of {@link Entity}.
	 * @return the instance of {@link Entity} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Entity createEntity(String entityName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Entity} with a given name.
	 * 
	 * @param entityName the name of instance of {@link Entity}.
	 */
	public void deleteEntity(String entityName);

	/**
	 * Returns all the instances of the {@link Entity}.
	 * 
	 * @return a list of {@link Entity}.
	 */
	public List<Entity> Entitys();

	/**
	 * Returns the instance of the {@link RegulatingEntity} with a given name.
	 * 
	 * @param regulatingEntityName the name of the instance {@link RegulatingEntity}.
	 * @return the instance of the {@link RegulatingEntity} with the provided name or {@code null}.
	 */
	public RegulatingEntity getRegulatingEntity(String regulatingEntityName);

	/**
	 * Create an instance of {@link RegulatingEntity} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param regulatingEntityName the name of instance of {@link RegulatingEntity}.
	 * @return the instance of {@link RegulatingEntity} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public RegulatingEntity createRegulatingEntity(String regulatingEntityName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link RegulatingEntity} with a given name.
	 * 
	 * @param regulatingEntityName the name of instance of {@link RegulatingEntity}.
	 */
	public void deleteRegulatingEntity(String regulatingEntityName);

	/**
	 * Returns all the instances of the {@link RegulatingEntity}.
	 * 
	 * @return a list of {@link RegulatingEntity}.
	 */
	public List<RegulatingEntity> RegulatingEntitys();

	/**
	 * Returns the instance of the {@link PhysiologicalEntity} with a given name.
	 * 
	 * @param physiologicalEntityName the name of the instance {@link PhysiologicalEntity}.
	 * @return the instance of the {@link PhysiologicalEntity} with the provided name or {@code null}.
	 */
	public PhysiologicalEntity getPhysiologicalEntity(String physiologicalEntityName);

	/**
	 * Create an instance of {@link PhysiologicalEntity} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param physiologicalEntityName the name of instance of {@link PhysiologicalEntity}.
	 * @return the instance of {@link PhysiologicalEntity} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public PhysiologicalEntity createPhysiologicalEntity(String physiologicalEntityName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link PhysiologicalEntity} with a given name.
	 * 
	 * @param physiologicalEntityName the name of instance of {@link PhysiologicalEntity}.
	 */
	public void deletePhysiologicalEntity(String physiologicalEntityName);

	/**
	 * Returns all the instances of the {@link PhysiologicalEntity}.
	 * 
	 * @return a list of {@link PhysiologicalEntity}.
	 */
	public List<PhysiologicalEntity> PhysiologicalEntitys();

	/**
	 * Returns the instance of the {@link GeneProduct} with a given name.
	 * 
	 * @param geneProductName the name of the instance {@link GeneProduct}.
	 * @return the instance of the {@link GeneProduct} with the provided name or {@code null}.
	 */
	public GeneProduct getGeneProduct(String geneProductName);

	/**
	 * Create an instance of {@link GeneProduct} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param geneProductName the name of instance of {@link GeneProduct}.
	 * @return the instance of {@link GeneProduct} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public GeneProduct createGeneProduct(String geneProductName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link GeneProduct} with a given name.
	 * 
	 * @param geneProductName the name of instance of {@link GeneProduct}.
	 */
	public void deleteGeneProduct(String geneProductName);

	/**
	 * Returns all the instances of the {@link GeneProduct}.
	 * 
	 * @return a list of {@link GeneProduct}.
	 */
	public List<GeneProduct> GeneProducts();

	/**
	 * Returns the instance of the {@link RNA} with a given name.
	 * 
	 * @param RNAName the name of the instance {@link RNA}.
	 * @return the instance of the {@link RNA} with the provided name or {@code null}.
	 */
	public RNA getRNA(String RNAName);

	/**
	 * Create an instance of {@link RNA} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param RNAName the name of instance of {@link RNA}.
	 * @return the instance of {@link RNA} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public RNA createRNA(String RNAName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link RNA} with a given name.
	 * 
	 * @param RNAName the name of instance of {@link RNA}.
	 */
	public void deleteRNA(String RNAName);

	/**
	 * Returns all the instances of the {@link RNA}.
	 * 
	 * @return a list of {@link RNA}.
	 */
	public List<RNA> RNAs();

	/**
	 * Returns the instance of the {@link Protein} with a given name.
	 * 
	 * @param proteinName the name of the instance {@link Protein}.
	 * @return the instance of the {@link Protein} with the provided name or {@code null}.
	 */
	public Protein getProtein(String proteinName);

	/**
	 * Create an instance of {@link Protein} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param proteinName the name of instance of {@link Protein}.
	 * @return the instance of {@link Protein} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Protein createProtein(String proteinName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Protein} with a given name.
	 * 
	 * @param proteinName the name of instance of {@link Protein}.
	 */
	public void deleteProtein(String proteinName);

	/**
	 * Returns all the instances of the {@link Protein}.
	 * 
	 * @return a list of {@link Protein}.
	 */
	public List<Protein> Proteins();

	/**
	 * Returns the instance of the {@link DegradationProduct} with a given name.
	 * 
	 * @param degradationProductName the name of the instance {@link DegradationProduct}.
	 * @return the instance of the {@link DegradationProduct} with the provided name or {@code null}.
	 */
	public DegradationProduct getDegradationProduct(String degradationProductName);

	/**
	 * Create an instance of {@link DegradationProduct} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param degradationProductName the name of instance of {@link DegradationProduct}.
	 * @return the instance of {@link DegradationProduct} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public DegradationProduct createDegradationProduct(String degradationProductName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link DegradationProduct} with a given name.
	 * 
	 * @param degradationProductName the name of instance of {@link DegradationProduct}.
	 */
	public void deleteDegradationProduct(String degradationProductName);

	/**
	 * Returns all the instances of the {@link DegradationProduct}.
	 * 
	 * @return a list of {@link DegradationProduct}.
	 */
	public List<DegradationProduct> DegradationProducts();

	/**
	 * Returns the instance of the {@link ChemicalEntity} with a given name.
	 * 
	 * @param chemicalEntityName the name of the instance {@link ChemicalEntity}.
	 * @return the instance of the {@link ChemicalEntity} with the provided name or {@code null}.
	 */
	public ChemicalEntity getChemicalEntity(String chemicalEntityName);

	/**
	 * Create an instance of {@link ChemicalEntity} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param chemicalEntityName the name of instance of {@link ChemicalEntity}.
	 * @return the instance of {@link ChemicalEntity} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public ChemicalEntity createChemicalEntity(String chemicalEntityName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link ChemicalEntity} with a given name.
	 * 
	 * @param chemicalEntityName the name of instance of {@link ChemicalEntity}.
	 */
	public void deleteChemicalEntity(String chemicalEntityName);

	/**
	 * Returns all the instances of the {@link ChemicalEntity}.
	 * 
	 * @return a list of {@link ChemicalEntity}.
	 */
	public List<ChemicalEntity> ChemicalEntitys();

	/**
	 * Returns the instance of the {@link Drug} with a given name.
	 * 
	 * @param drugName the name of the instance {@link Drug}.
	 * @return the instance of the {@link Drug} with the provided name or {@code null}.
	 */
	public Drug getDrug(String drugName);

	/**
	 * Create an instance of {@link Drug} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param drugName the name of instance of {@link Drug}.
	 * @return the instance of {@link Drug} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Drug createDrug(String drugName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Drug} with a given name.
	 * 
	 * @param drugName the name of instance of {@link Drug}.
	 */
	public void deleteDrug(String drugName);

	/**
	 * Returns all the instances of the {@link Drug}.
	 * 
	 * @return a list of {@link Drug}.
	 */
	public List<Drug> Drugs();

	/**
	 * Returns the instance of the {@link Metabolite} with a given name.
	 * 
	 * @param metaboliteName the name of the instance {@link Metabolite}.
	 * @return the instance of the {@link Metabolite} with the provided name or {@code null}.
	 */
	public Metabolite getMetabolite(String metaboliteName);

	/**
	 * Create an instance of {@link Metabolite} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param metaboliteName the name of instance of {@link Metabolite}.
	 * @return the instance of {@link Metabolite} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Metabolite createMetabolite(String metaboliteName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Metabolite} with a given name.
	 * 
	 * @param metaboliteName the name of instance of {@link Metabolite}.
	 */
	public void deleteMetabolite(String metaboliteName);

	/**
	 * Returns all the instances of the {@link Metabolite}.
	 * 
	 * @return a list of {@link Metabolite}.
	 */
	public List<Metabolite> Metabolites();

	/**
	 * Returns the instance of the {@link Complex} with a given name.
	 * 
	 * @param complexName the name of the instance {@link Complex}.
	 * @return the instance of the {@link Complex} with the provided name or {@code null}.
	 */
	public Complex getComplex(String complexName);

	/**
	 * Create an instance of {@link Complex} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param complexName the name of instance of {@link Complex}.
	 * @return the instance of {@link Complex} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Complex createComplex(String complexName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Complex} with a given name.
	 * 
	 * @param complexName the name of instance of {@link Complex}.
	 */
	public void deleteComplex(String complexName);

	/**
	 * Returns all the instances of the {@link Complex}.
	 * 
	 * @return a list of {@link Complex}.
	 */
	public List<Complex> Complexs();

	/**
	 * Returns the instance of the {@link ExternalSignal} with a given name.
	 * 
	 * @param externalSignalName the name of the instance {@link ExternalSignal}.
	 * @return the instance of the {@link ExternalSignal} with the provided name or {@code null}.
	 */
	public ExternalSignal getExternalSignal(String externalSignalName);

	/**
	 * Create an instance of {@link ExternalSignal} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param externalSignalName the name of instance of {@link ExternalSignal}.
	 * @return the instance of {@link ExternalSignal} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public ExternalSignal createExternalSignal(String externalSignalName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link ExternalSignal} with a given name.
	 * 
	 * @param externalSignalName the name of instance of {@link ExternalSignal}.
	 */
	public void deleteExternalSignal(String externalSignalName);

	/**
	 * Returns all the instances of the {@link ExternalSignal}.
	 * 
	 * @return a list of {@link ExternalSignal}.
	 */
	public List<ExternalSignal> ExternalSignals();

	/**
	 * Returns the instance of the {@link GenomicEntity} with a given name.
	 * 
	 * @param genomicEntityName the name of the instance {@link GenomicEntity}.
	 * @return the instance of the {@link GenomicEntity} with the provided name or {@code null}.
	 */
	public GenomicEntity getGenomicEntity(String genomicEntityName);

	/**
	 * Create an instance of {@link GenomicEntity} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param genomicEntityName the name of instance of {@link GenomicEntity}.
	 * @return the instance of {@link GenomicEntity} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public GenomicEntity createGenomicEntity(String genomicEntityName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link GenomicEntity} with a given name.
	 * 
	 * @param genomicEntityName the name of instance of {@link GenomicEntity}.
	 */
	public void deleteGenomicEntity(String genomicEntityName);

	/**
	 * Returns all the instances of the {@link GenomicEntity}.
	 * 
	 * @return a list of {@link GenomicEntity}.
	 */
	public List<GenomicEntity> GenomicEntitys();

	/**
	 * Returns the instance of the {@link CDS} with a given name.
	 * 
	 * @param CDSName the name of the instance {@link CDS}.
	 * @return the instance of the {@link CDS} with the provided name or {@code null}.
	 */
	public CDS getCDS(String CDSName);

	/**
	 * Create an instance of {@link CDS} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param CDSName the name of instance of {@link CDS}.
	 * @return the instance of {@link CDS} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public CDS createCDS(String CDSName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link CDS} with a given name.
	 * 
	 * @param CDSName the name of instance of {@link CDS}.
	 */
	public void deleteCDS(String CDSName);

	/**
	 * Returns all the instances of the {@link CDS}.
	 * 
	 * @return a list of {@link CDS}.
	 */
	public List<CDS> CDSs();

	/**
	 * Returns the instance of the {@link Promoter} with a given name.
	 * 
	 * @param promoterName the name of the instance {@link Promoter}.
	 * @return the instance of the {@link Promoter} with the provided name or {@code null}.
	 */
	public Promoter getPromoter(String promoterName);

	/**
	 * Create an instance of {@link Promoter} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param promoterName the name of instance of {@link Promoter}.
	 * @return the instance of {@link Promoter} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Promoter createPromoter(String promoterName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Promoter} with a given name.
	 * 
	 * @param promoterName the name of instance of {@link Promoter}.
	 */
	public void deletePromoter(String promoterName);

	/**
	 * Returns all the instances of the {@link Promoter}.
	 * 
	 * @return a list of {@link Promoter}.
	 */
	public List<Promoter> Promoters();

	/**
	 * Returns the instance of the {@link Gene} with a given name.
	 * 
	 * @param geneName the name of the instance {@link Gene}.
	 * @return the instance of the {@link Gene} with the provided name or {@code null}.
	 */
	public Gene getGene(String geneName);

	/**
	 * Create an instance of {@link Gene} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param geneName the name of instance of {@link Gene}.
	 * @return the instance of {@link Gene} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Gene createGene(String geneName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link Gene} with a given name.
	 * 
	 * @param geneName the name of instance of {@link Gene}.
	 */
	public void deleteGene(String geneName);

	/**
	 * Returns all the instances of the {@link Gene}.
	 * 
	 * @return a list of {@link Gene}.
	 */
	public List<Gene> Genes();

	/**
	 * Returns the instance of the {@link InteractionNetwork} with a given name.
	 * 
	 * @param interactionNetworkName the name of the instance {@link InteractionNetwork}.
	 * @return the instance of the {@link InteractionNetwork} with the provided name or {@code null}.
	 */
	public InteractionNetwork getInteractionNetwork(String interactionNetworkName);

	/**
	 * Create an instance of {@link InteractionNetwork} with a given name.
	 * If this instance already exists, returns it.
	 * 
	 * @param interactionNetworkName the name of instance of {@link InteractionNetwork}.
	 * @return the instance of {@link InteractionNetwork} with the provided name.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public InteractionNetwork createInteractionNetwork(String interactionNetworkName) throws EntityCreationException;

	/**
	 * Delete an instance of {@link InteractionNetwork} with a given name.
	 * 
	 * @param interactionNetworkName the name of instance of {@link InteractionNetwork}.
	 */
	public void deleteInteractionNetwork(String interactionNetworkName);

	/**
	 * Returns all the instances of the {@link InteractionNetwork}.
	 * 
	 * @return a list of {@link InteractionNetwork}.
	 */
	public List<InteractionNetwork> InteractionNetworks();

	/**
	 * Returns the tuple of the type {@link Regulation} with an entity name and a reaction name.
	 * 
	 * @param entityName the name of entity in the {@link Regulation}.
	 * @param reactionName the name of reaction in the {@link Regulation}.
	 * @return the tuple of the type {@link Regulation} with the provided name for its entity and for its reaction or {@code null}.
	 */
	public Regulation getRegulation(String entityName, String reactionName);

	/**
	 * Returns the tuple of the type {@link Regulation} with an entity and a reaction.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} in the {@link Regulation}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link Regulation}.
	 * @return the tuple of the type {@link Regulation} with the provided entity for its entity and for its reaction or {@code null}.
	 */
	public Regulation getRegulation(RegulatingEntity entity, Reaction reaction);

	/**
	 * Create an instance of {@link Regulation} with a given entity and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} of the {@link Regulation}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link Regulation}.
	 * @return the tuple of type {@link Regulation} with the provided name for its entity and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Regulation createRegulation(RegulatingEntity entity, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link Regulation}.
	 * 
	 * @return a list of {@link Regulation}.
	 */
	public List<Regulation> Regulations();

	/**
	 * Returns the tuple of the type {@link Catalysis} with an entity name and a reaction name.
	 * 
	 * @param entityName the name of entity in the {@link Catalysis}.
	 * @param reactionName the name of reaction in the {@link Catalysis}.
	 * @return the tuple of the type {@link Catalysis} with the provided name for its entity and for its reaction or {@code null}.
	 */
	public Catalysis getCatalysis(String entityName, String reactionName);

	/**
	 * Returns the tuple of the type {@link Catalysis} with an entity and a reaction.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} in the {@link Catalysis}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link Catalysis}.
	 * @return the tuple of the type {@link Catalysis} with the provided entity for its entity and for its reaction or {@code null}.
	 */
	public Catalysis getCatalysis(RegulatingEntity entity, Reaction reaction);

	/**
	 * Create an instance of {@link Catalysis} with a given entity and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} of the {@link Catalysis}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link Catalysis}.
	 * @return the tuple of type {@link Catalysis} with the provided name for its entity and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Catalysis createCatalysis(RegulatingEntity entity, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link Catalysis}.
	 * 
	 * @return a list of {@link Catalysis}.
	 */
	public List<Catalysis> Catalysiss();

	/**
	 * Returns the tuple of the type {@link Inhibition} with an entity name and a reaction name.
	 * 
	 * @param entityName the name of entity in the {@link Inhibition}.
	 * @param reactionName the name of reaction in the {@link Inhibition}.
	 * @return the tuple of the type {@link Inhibition} with the provided name for its entity and for its reaction or {@code null}.
	 */
	public Inhibition getInhibition(String entityName, String reactionName);

	/**
	 * Returns the tuple of the type {@link Inhibition} with an entity and a reaction.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} in the {@link Inhibition}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link Inhibition}.
	 * @return the tuple of the type {@link Inhibition} with the provided entity for its entity and for its reaction or {@code null}.
	 */
	public Inhibition getInhibition(RegulatingEntity entity, Reaction reaction);

	/**
	 * Create an instance of {@link Inhibition} with a given entity and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} of the {@link Inhibition}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link Inhibition}.
	 * @return the tuple of type {@link Inhibition} with the provided name for its entity and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Inhibition createInhibition(RegulatingEntity entity, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link Inhibition}.
	 * 
	 * @return a list of {@link Inhibition}.
	 */
	public List<Inhibition> Inhibitions();

	/**
	 * Returns the tuple of the type {@link Activation} with an entity name and a reaction name.
	 * 
	 * @param entityName the name of entity in the {@link Activation}.
	 * @param reactionName the name of reaction in the {@link Activation}.
	 * @return the tuple of the type {@link Activation} with the provided name for its entity and for its reaction or {@code null}.
	 */
	public Activation getActivation(String entityName, String reactionName);

	/**
	 * Returns the tuple of the type {@link Activation} with an entity and a reaction.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} in the {@link Activation}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link Activation}.
	 * @return the tuple of the type {@link Activation} with the provided entity for its entity and for its reaction or {@code null}.
	 */
	public Activation getActivation(RegulatingEntity entity, Reaction reaction);

	/**
	 * Create an instance of {@link Activation} with a given entity and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} of the {@link Activation}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link Activation}.
	 * @return the tuple of type {@link Activation} with the provided name for its entity and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public Activation createActivation(RegulatingEntity entity, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link Activation}.
	 * 
	 * @return a list of {@link Activation}.
	 */
	public List<Activation> Activations();

	/**
	 * Returns the tuple of the type {@link IsProductOf} with an reactionProduct name and a reaction name.
	 * 
	 * @param reactionProductName the name of reactionProduct in the {@link IsProductOf}.
	 * @param reactionName the name of reaction in the {@link IsProductOf}.
	 * @return the tuple of the type {@link IsProductOf} with the provided name for its reactionProduct and for its reaction or {@code null}.
	 */
	public IsProductOf getIsProductOf(String reactionProductName, String reactionName);

	/**
	 * Returns the tuple of the type {@link IsProductOf} with an reactionProduct and a reaction.
	 * 
	 * @param reactionProduct the reactionProduct of type {@link RegulatingEntity} in the {@link IsProductOf}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link IsProductOf}.
	 * @return the tuple of the type {@link IsProductOf} with the provided reactionProduct for its reactionProduct and for its reaction or {@code null}.
	 */
	public IsProductOf getIsProductOf(RegulatingEntity reactionProduct, Reaction reaction);

	/**
	 * Create an instance of {@link IsProductOf} with a given reactionProduct and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param reactionProduct the reactionProduct of type {@link RegulatingEntity} of the {@link IsProductOf}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link IsProductOf}.
	 * @return the tuple of type {@link IsProductOf} with the provided name for its reactionProduct and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsProductOf createIsProductOf(RegulatingEntity reactionProduct, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsProductOf}.
	 * 
	 * @return a list of {@link IsProductOf}.
	 */
	public List<IsProductOf> IsProductOfs();

	/**
	 * Returns the tuple of the type {@link IsProductOfGeneExpression} with an geneProduct name and a geneExpression name.
	 * 
	 * @param geneProductName the name of geneProduct in the {@link IsProductOfGeneExpression}.
	 * @param geneExpressionName the name of geneExpression in the {@link IsProductOfGeneExpression}.
	 * @return the tuple of the type {@link IsProductOfGeneExpression} with the provided name for its geneProduct and for its geneExpression or {@code null}.
	 */
	public IsProductOfGeneExpression getIsProductOfGeneExpression(String geneProductName, String geneExpressionName);

	/**
	 * Returns the tuple of the type {@link IsProductOfGeneExpression} with an geneProduct and a geneExpression.
	 * 
	 * @param geneProduct the geneProduct of type {@link GeneProduct} in the {@link IsProductOfGeneExpression}.
	 * @param geneExpression the geneExpression of type {@link GeneExpression} in the {@link IsProductOfGeneExpression}.
	 * @return the tuple of the type {@link IsProductOfGeneExpression} with the provided geneProduct for its geneProduct and for its geneExpression or {@code null}.
	 */
	public IsProductOfGeneExpression getIsProductOfGeneExpression(GeneProduct geneProduct, GeneExpression geneExpression);

	/**
	 * Create an instance of {@link IsProductOfGeneExpression} with a given geneProduct and a given geneExpression.
	 * If this instance already exists, returns it.
	 * 
	 * @param geneProduct the geneProduct of type {@link GeneProduct} of the {@link IsProductOfGeneExpression}.
	 * @param geneExpression the geneExpression of of type {@link GeneExpression} of the {@link IsProductOfGeneExpression}.
	 * @return the tuple of type {@link IsProductOfGeneExpression} with the provided name for its geneProduct and the provided name for its geneExpression.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsProductOfGeneExpression createIsProductOfGeneExpression(GeneProduct geneProduct, GeneExpression geneExpression) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsProductOfGeneExpression}.
	 * 
	 * @return a list of {@link IsProductOfGeneExpression}.
	 */
	public List<IsProductOfGeneExpression> IsProductOfGeneExpressions();

	/**
	 * Returns the tuple of the type {@link IsReactantOf} with an reactant name and a reaction name.
	 * 
	 * @param reactantName the name of reactant in the {@link IsReactantOf}.
	 * @param reactionName the name of reaction in the {@link IsReactantOf}.
	 * @return the tuple of the type {@link IsReactantOf} with the provided name for its reactant and for its reaction or {@code null}.
	 */
	public IsReactantOf getIsReactantOf(String reactantName, String reactionName);

	/**
	 * Returns the tuple of the type {@link IsReactantOf} with an reactant and a reaction.
	 * 
	 * @param reactant the reactant of type {@link Entity} in the {@link IsReactantOf}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link IsReactantOf}.
	 * @return the tuple of the type {@link IsReactantOf} with the provided reactant for its reactant and for its reaction or {@code null}.
	 */
	public IsReactantOf getIsReactantOf(Entity reactant, Reaction reaction);

	/**
	 * Create an instance of {@link IsReactantOf} with a given reactant and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param reactant the reactant of type {@link Entity} of the {@link IsReactantOf}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link IsReactantOf}.
	 * @return the tuple of type {@link IsReactantOf} with the provided name for its reactant and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsReactantOf createIsReactantOf(Entity reactant, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsReactantOf}.
	 * 
	 * @return a list of {@link IsReactantOf}.
	 */
	public List<IsReactantOf> IsReactantOfs();

	/**
	 * Returns the tuple of the type {@link IsGeneForGeneExpression} with an reactant name and a reaction name.
	 * 
	 * @param reactantName the name of reactant in the {@link IsGeneForGeneExpression}.
	 * @param reactionName the name of reaction in the {@link IsGeneForGeneExpression}.
	 * @return the tuple of the type {@link IsGeneForGeneExpression} with the provided name for its reactant and for its reaction or {@code null}.
	 */
	public IsGeneForGeneExpression getIsGeneForGeneExpression(String reactantName, String reactionName);

	/**
	 * Returns the tuple of the type {@link IsGeneForGeneExpression} with an reactant and a reaction.
	 * 
	 * @param reactant the reactant of type {@link Gene} in the {@link IsGeneForGeneExpression}.
	 * @param reaction the reaction of type {@link GeneExpression} in the {@link IsGeneForGeneExpression}.
	 * @return the tuple of the type {@link IsGeneForGeneExpression} with the provided reactant for its reactant and for its reaction or {@code null}.
	 */
	public IsGeneForGeneExpression getIsGeneForGeneExpression(Gene reactant, GeneExpression reaction);

	/**
	 * Create an instance of {@link IsGeneForGeneExpression} with a given reactant and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param reactant the reactant of type {@link Gene} of the {@link IsGeneForGeneExpression}.
	 * @param reaction the reaction of of type {@link GeneExpression} of the {@link IsGeneForGeneExpression}.
	 * @return the tuple of type {@link IsGeneForGeneExpression} with the provided name for its reactant and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsGeneForGeneExpression createIsGeneForGeneExpression(Gene reactant, GeneExpression reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsGeneForGeneExpression}.
	 * 
	 * @return a list of {@link IsGeneForGeneExpression}.
	 */
	public List<IsGeneForGeneExpression> IsGeneForGeneExpressions();

	/**
	 * Returns the tuple of the type {@link IsPromoterForGeneExpression} with an reactant name and a reaction name.
	 * 
	 * @param reactantName the name of reactant in the {@link IsPromoterForGeneExpression}.
	 * @param reactionName the name of reaction in the {@link IsPromoterForGeneExpression}.
	 * @return the tuple of the type {@link IsPromoterForGeneExpression} with the provided name for its reactant and for its reaction or {@code null}.
	 */
	public IsPromoterForGeneExpression getIsPromoterForGeneExpression(String reactantName, String reactionName);

	/**
	 * Returns the tuple of the type {@link IsPromoterForGeneExpression} with an reactant and a reaction.
	 * 
	 * @param reactant the reactant of type {@link Promoter} in the {@link IsPromoterForGeneExpression}.
	 * @param reaction the reaction of type {@link GeneExpression} in the {@link IsPromoterForGeneExpression}.
	 * @return the tuple of the type {@link IsPromoterForGeneExpression} with the provided reactant for its reactant and for its reaction or {@code null}.
	 */
	public IsPromoterForGeneExpression getIsPromoterForGeneExpression(Promoter reactant, GeneExpression reaction);

	/**
	 * Create an instance of {@link IsPromoterForGeneExpression} with a given reactant and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param reactant the reactant of type {@link Promoter} of the {@link IsPromoterForGeneExpression}.
	 * @param reaction the reaction of of type {@link GeneExpression} of the {@link IsPromoterForGeneExpression}.
	 * @return the tuple of type {@link IsPromoterForGeneExpression} with the provided name for its reactant and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsPromoterForGeneExpression createIsPromoterForGeneExpression(Promoter reactant, GeneExpression reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsPromoterForGeneExpression}.
	 * 
	 * @return a list of {@link IsPromoterForGeneExpression}.
	 */
	public List<IsPromoterForGeneExpression> IsPromoterForGeneExpressions();

	/**
	 * Returns the tuple of the type {@link IsPartOfComplex} with an entity name and a complex name.
	 * 
	 * @param entityName the name of entity in the {@link IsPartOfComplex}.
	 * @param complexName the name of complex in the {@link IsPartOfComplex}.
	 * @return the tuple of the type {@link IsPartOfComplex} with the provided name for its entity and for its complex or {@code null}.
	 */
	public IsPartOfComplex getIsPartOfComplex(String entityName, String complexName);

	/**
	 * Returns the tuple of the type {@link IsPartOfComplex} with an entity and a complex.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} in the {@link IsPartOfComplex}.
	 * @param complex the complex of type {@link Complex} in the {@link IsPartOfComplex}.
	 * @return the tuple of the type {@link IsPartOfComplex} with the provided entity for its entity and for its complex or {@code null}.
	 */
	public IsPartOfComplex getIsPartOfComplex(RegulatingEntity entity, Complex complex);

	/**
	 * Create an instance of {@link IsPartOfComplex} with a given entity and a given complex.
	 * If this instance already exists, returns it.
	 * 
	 * @param entity the entity of type {@link RegulatingEntity} of the {@link IsPartOfComplex}.
	 * @param complex the complex of of type {@link Complex} of the {@link IsPartOfComplex}.
	 * @return the tuple of type {@link IsPartOfComplex} with the provided name for its entity and the provided name for its complex.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public IsPartOfComplex createIsPartOfComplex(RegulatingEntity entity, Complex complex) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link IsPartOfComplex}.
	 * 
	 * @return a list of {@link IsPartOfComplex}.
	 */
	public List<IsPartOfComplex> IsPartOfComplexs();

	/**
	 * Returns the tuple of the type {@link HasProduct} with an product name and a gene name.
	 * 
	 * @param productName the name of product in the {@link HasProduct}.
	 * @param geneName the name of gene in the {@link HasProduct}.
	 * @return the tuple of the type {@link HasProduct} with the provided name for its product and for its gene or {@code null}.
	 */
	public HasProduct getHasProduct(String productName, String geneName);

	/**
	 * Returns the tuple of the type {@link HasProduct} with an product and a gene.
	 * 
	 * @param product the product of type {@link GeneProduct} in the {@link HasProduct}.
	 * @param gene the gene of type {@link Gene} in the {@link HasProduct}.
	 * @return the tuple of the type {@link HasProduct} with the provided product for its product and for its gene or {@code null}.
	 */
	public HasProduct getHasProduct(GeneProduct product, Gene gene);

	/**
	 * Create an instance of {@link HasProduct} with a given product and a given gene.
	 * If this instance already exists, returns it.
	 * 
	 * @param product the product of type {@link GeneProduct} of the {@link HasProduct}.
	 * @param gene the gene of of type {@link Gene} of the {@link HasProduct}.
	 * @return the tuple of type {@link HasProduct} with the provided name for its product and the provided name for its gene.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public HasProduct createHasProduct(GeneProduct product, Gene gene) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link HasProduct}.
	 * 
	 * @return a list of {@link HasProduct}.
	 */
	public List<HasProduct> HasProducts();

	/**
	 * Returns the tuple of the type {@link HasCds} with an cDS name and a gene name.
	 * 
	 * @param cDSName the name of cDS in the {@link HasCds}.
	 * @param geneName the name of gene in the {@link HasCds}.
	 * @return the tuple of the type {@link HasCds} with the provided name for its cDS and for its gene or {@code null}.
	 */
	public HasCds getHasCds(String cDSName, String geneName);

	/**
	 * Returns the tuple of the type {@link HasCds} with an cDS and a gene.
	 * 
	 * @param cDS the cDS of type {@link CDS} in the {@link HasCds}.
	 * @param gene the gene of type {@link Gene} in the {@link HasCds}.
	 * @return the tuple of the type {@link HasCds} with the provided cDS for its cDS and for its gene or {@code null}.
	 */
	public HasCds getHasCds(CDS cDS, Gene gene);

	/**
	 * Create an instance of {@link HasCds} with a given cDS and a given gene.
	 * If this instance already exists, returns it.
	 * 
	 * @param cDS the cDS of type {@link CDS} of the {@link HasCds}.
	 * @param gene the gene of of type {@link Gene} of the {@link HasCds}.
	 * @return the tuple of type {@link HasCds} with the provided name for its cDS and the provided name for its gene.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public HasCds createHasCds(CDS cDS, Gene gene) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link HasCds}.
	 * 
	 * @return a list of {@link HasCds}.
	 */
	public List<HasCds> HasCdss();

	/**
	 * Returns the tuple of the type {@link HasPromoter} with an promoter name and a gene name.
	 * 
	 * @param promoterName the name of promoter in the {@link HasPromoter}.
	 * @param geneName the name of gene in the {@link HasPromoter}.
	 * @return the tuple of the type {@link HasPromoter} with the provided name for its promoter and for its gene or {@code null}.
	 */
	public HasPromoter getHasPromoter(String promoterName, String geneName);

	/**
	 * Returns the tuple of the type {@link HasPromoter} with an promoter and a gene.
	 * 
	 * @param promoter the promoter of type {@link Promoter} in the {@link HasPromoter}.
	 * @param gene the gene of type {@link Gene} in the {@link HasPromoter}.
	 * @return the tuple of the type {@link HasPromoter} with the provided promoter for its promoter and for its gene or {@code null}.
	 */
	public HasPromoter getHasPromoter(Promoter promoter, Gene gene);

	/**
	 * Create an instance of {@link HasPromoter} with a given promoter and a given gene.
	 * If this instance already exists, returns it.
	 * 
	 * @param promoter the promoter of type {@link Promoter} of the {@link HasPromoter}.
	 * @param gene the gene of of type {@link Gene} of the {@link HasPromoter}.
	 * @return the tuple of type {@link HasPromoter} with the provided name for its promoter and the provided name for its gene.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public HasPromoter createHasPromoter(Promoter promoter, Gene gene) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link HasPromoter}.
	 * 
	 * @return a list of {@link HasPromoter}.
	 */
	public List<HasPromoter> HasPromoters();

	/**
	 * Returns the tuple of the type {@link HasEntity} with an interactionNetwork name and a entity name.
	 * 
	 * @param interactionNetworkName the name of interactionNetwork in the {@link HasEntity}.
	 * @param entityName the name of entity in the {@link HasEntity}.
	 * @return the tuple of the type {@link HasEntity} with the provided name for its interactionNetwork and for its entity or {@code null}.
	 */
	public HasEntity getHasEntity(String interactionNetworkName, String entityName);

	/**
	 * Returns the tuple of the type {@link HasEntity} with an interactionNetwork and a entity.
	 * 
	 * @param interactionNetwork the interactionNetwork of type {@link InteractionNetwork} in the {@link HasEntity}.
	 * @param entity the entity of type {@link Entity} in the {@link HasEntity}.
	 * @return the tuple of the type {@link HasEntity} with the provided interactionNetwork for its interactionNetwork and for its entity or {@code null}.
	 */
	public HasEntity getHasEntity(InteractionNetwork interactionNetwork, Entity entity);

	/**
	 * Create an instance of {@link HasEntity} with a given interactionNetwork and a given entity.
	 * If this instance already exists, returns it.
	 * 
	 * @param interactionNetwork the interactionNetwork of type {@link InteractionNetwork} of the {@link HasEntity}.
	 * @param entity the entity of of type {@link Entity} of the {@link HasEntity}.
	 * @return the tuple of type {@link HasEntity} with the provided name for its interactionNetwork and the provided name for its entity.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public HasEntity createHasEntity(InteractionNetwork interactionNetwork, Entity entity) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link HasEntity}.
	 * 
	 * @return a list of {@link HasEntity}.
	 */
	public List<HasEntity> HasEntitys();

	/**
	 * Returns the tuple of the type {@link HasReaction} with an interactionNetwork name and a reaction name.
	 * 
	 * @param interactionNetworkName the name of interactionNetwork in the {@link HasReaction}.
	 * @param reactionName the name of reaction in the {@link HasReaction}.
	 * @return the tuple of the type {@link HasReaction} with the provided name for its interactionNetwork and for its reaction or {@code null}.
	 */
	public HasReaction getHasReaction(String interactionNetworkName, String reactionName);

	/**
	 * Returns the tuple of the type {@link HasReaction} with an interactionNetwork and a reaction.
	 * 
	 * @param interactionNetwork the interactionNetwork of type {@link InteractionNetwork} in the {@link HasReaction}.
	 * @param reaction the reaction of type {@link Reaction} in the {@link HasReaction}.
	 * @return the tuple of the type {@link HasReaction} with the provided interactionNetwork for its interactionNetwork and for its reaction or {@code null}.
	 */
	public HasReaction getHasReaction(InteractionNetwork interactionNetwork, Reaction reaction);

	/**
	 * Create an instance of {@link HasReaction} with a given interactionNetwork and a given reaction.
	 * If this instance already exists, returns it.
	 * 
	 * @param interactionNetwork the interactionNetwork of type {@link InteractionNetwork} of the {@link HasReaction}.
	 * @param reaction the reaction of of type {@link Reaction} of the {@link HasReaction}.
	 * @return the tuple of type {@link HasReaction} with the provided name for its interactionNetwork and the provided name for its reaction.
	 * @throws EntityCreationException if the instance of the entity could not be created for any reason.
	 */
	public HasReaction createHasReaction(InteractionNetwork interactionNetwork, Reaction reaction) throws EntityCreationException;

	/**
	 * Returns all the instances of the {@link HasReaction}.
	 * 
	 * @return a list of {@link HasReaction}.
	 */
	public List<HasReaction> HasReactions();

}
