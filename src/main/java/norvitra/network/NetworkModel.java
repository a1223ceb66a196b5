/*
 * Wraps a knowledge base generated from a model description and adds typed operations for building
 * and editing an interaction network on top of it. Creation helpers pick the knowledge-base
 * factory from a requested class. They link each new entity and reaction to an InteractionNetwork,
 * and they create the reactant, product, promoter and membership associations that go with it.
 * Removal works in two passes: a dry run collects every instance a cascade would touch, registered
 * DeletionListeners receive that list, and then the same cascade runs again with real deletes.
 * canConnect and canSetReversible hold the editor's rules for which links and settings are
 * allowed. The long tail of one-line methods forwards straight to the wrapped model_.
 */
package norvitra.network;

import arom.AromSetUp;
import arom.kr.model.AMAssociation;
import arom.kr.model.AMClass;
import arom.kr.model.AMEntity;
import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.Documentation;
import arom.kr.model.EntityCreationException;
import arom.kr.model.InvalidNameException;
import arom.kr.model.NameSpace;
import arom.kr.model.NamedEntity;
import arom.kr.model.Structure;
import arom.kr.model.type.CType;
import arom.kr.parser.KBReader;

import helix.util.TestResult;

import norvitra.core.ui.Services;
import norvitra.core.ui.message.ActivityResult;
import norvitra.network.grapheditor.actions.ActivationTool;
import norvitra.network.grapheditor.actions.CatalysisTool;
import norvitra.network.grapheditor.actions.ComplexTool;
import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.grapheditor.actions.InhibitionTool;
import norvitra.network.grapheditor.actions.TransportTool;
import norvitra.network.grapheditor.event.DeletionEvent;
import norvitra.network.grapheditor.event.DeletionListener;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;

import org.apache.log4j.Logger;

/**
 * Subclasses can extend the removal cascade by overriding removeEntity, removeEntityImpl or
 * removeCustom, and can change where the knowledge base comes from by overriding loadAROMModel.
 */
public class NetworkModel
{
	private static final Logger logger = Logger.getLogger(NetworkModel.class);
	
	/**
	 * Appended to getVersionString, so with the value 1 the string reads "NetworkModel r1".
	 */
	private static final int MODEL_RELEASE = 1;
	
	/** Dynamically generated class */
	protected NorvitraNetworkModel model_;
	/**
	 * The leading slash makes getResourceAsStream resolve this path from the classpath root rather
	 * than relative to this class's package.
	 */
	private static final String MODEL_PATH = "/norvitra/network/NorvitraNetworkModel.txta";
	
	/**
	 * Receives the full removal list before any real delete in removeInstances. Vector.add does no
	 * duplicate check, so a listener registered twice is notified twice per deletion.
	 */
	private Vector<DeletionListener> listeners = new Vector<DeletionListener>(); 
	
	
	/**
	 * Builds a fresh knowledge base from the bundled model resource; any exception from the reader
	 * propagates to the caller.
	 */
	public NetworkModel() throws Exception
	{
		model_ = loadAROMModel();
	}
	/**
	 * Wraps an already built knowledge base as is, with no loading or validation step.
	 */
	public NetworkModel(NorvitraNetworkModel model)
	{
		model_ = model;
	}
	
	public NorvitraNetworkModel getKb()
	{
		return model_;
	}
	
	/**
	 * Reads the bundled model with the platform's standard reader and collects parser problems in
	 * a TestResult instead of throwing them.
	 */
	protected NorvitraNetworkModel loadAROMModel() throws Exception
	{
		InputStream is = NetworkModel.class.getResourceAsStream(MODEL_PATH);
		logger.info(AromSetUp.getAromSystem().getReaderNames());
		KBReader reader;
		
	    final TestResult result = new TestResult();
		reader = AromSetUp.getAromSystem().getStandardReader();
		reader.displayWarning(true);

		// The cast throws ClassCastException if the resource describes a knowledge base of a
		// different generated class.
		NorvitraNetworkModel kb = (NorvitraNetworkModel) reader.createKB(is, result);
		is.close();

		logger.info(" Knowledge base class = " + kb.getClass());
				
		// Errors and failures only open a dialog; the knowledge base is still returned, so callers
		// may receive a partly built model.
		if (result.errorCount() > 0 || result.failureCount() > 0)
		{
			Services.getMessageService().showResultDialog(new ActivityResult(result));
		}
	    return kb;
	}
	
	/**
	 * @return The class name followed by the model release number
	 */
	public String getVersionString()
	{
		return NetworkModel.class.getSimpleName() + " r" + MODEL_RELEASE;
	}
	
	/**
	 * Serialises the whole knowledge base with the "records" writer; the stream is flushed but
	 * left open, so the caller owns closing it.
	 */
	public void save(OutputStream target) throws IOException
	{
		AromSetUp.getAromSystem().getWriter("records").write(getKb(), target);
		target.flush();
	}
	/**
	 * Reads "records" content into the existing knowledge base. Apart from IOException, problems
	 * come back inside the returned ActivityResult, and the stream is left open for the caller to
	 * close.
	 */
	public ActivityResult load(InputStream source) throws IOException
	{
		KBReader reader = AromSetUp.getAromSystem().getReader("records");
		reader.displayWarning(true);
		final TestResult result = new TestResult();
		reader.readContent(getKb(), source, result);
		return new ActivityResult(result);
	}
	
	
	public InteractionNetwork createInteractionNetwork(String network) throws EntityCreationException
	{
		return model_.createInteractionNetwork(network);
	}

	
	public RegulatingEntity createRegulatingEntity(InteractionNetwork network, String name, Class<? extends RegulatingEntity> entityClass)
	{
		// Delegates with a null label, which the four-argument overload takes to mean no label is
		// set.
		return createRegulatingEntity(network, name, null, entityClass);
	}
	public RegulatingEntity createRegulatingEntity(InteractionNetwork network, String name, String label, Class<? extends RegulatingEntity> entityClass)
	{
		// createEntity picks the concrete factory from entityClass and also links the entity to
		// the network, so the cast here only narrows the declared type.
		RegulatingEntity re = (RegulatingEntity) createEntity(network, name, entityClass);
		if (label != null)
		{
			re.label(label);
		}
		return re;
	}
	
	/**
	 * Creates a {@link Gene} entity along with its {@link GeneProduct}
	 * and associates them with this network.
	 * 
	 * @param network
	 * @param geneName
	 * @param cdsName
	 * @param productName
	 * @param productClass
	 * @return
	 */
	public Gene createGene(InteractionNetwork network, String geneName,
			String cdsName, String productName, 
			Class<? extends GeneProduct> productClass, 
			String[] promoterNames,
			boolean create)
	{
		// Passes null expression names, so each promoter's GeneExpression gets a generated name in
		// createPromoterForGene.
		return createGene(network, geneName, cdsName, productName, productClass, promoterNames, null, create);
	}
	
	/**
	 * Creates a {@link Gene} entity along with its {@link GeneProduct}.
	 * 
	 * For each promoter name, one {@link Promoter} entity is created,
	 * along with one {@link GeneExpression} associated to this promoter.
	 * 
	 * @param network
	 * @param geneName
	 * @param cdsName
	 * @param productName
	 * @param productClass
	 * @param promoterNames
	 * @param expressionNames
	 * @param create
	 * @return The new gene
	 */
	public Gene createGene(InteractionNetwork network, String geneName,
												 String cdsName, String productName, 
												 Class<? extends GeneProduct> productClass, 
												 String[] promoterNames, String[] expressionNames,
												 boolean create)
	{
		// Passes null for every label, so gene, CDS, product and promoters keep only their names.
		return createGene(network, geneName, null, cdsName, null, productName, null, productClass, promoterNames, null, expressionNames, create);
	}
	
	/**
	 * Creates a {@link Gene} entity along with its {@link GeneProduct}.
	 * The CDS is created if it does not already exist and creation is allowed;
	 * the product must not already exist.
	 * 
	 * For each promoter name, one {@link Promoter} entity is created,
	 * along with one {@link GeneExpression} associated to this promoter.
	 *  
	 * @param network
	 * @param geneName
	 * @param geneLabel
	 * @param cdsName
	 * @param cdsLabel
	 * @param productName
	 * @param productLabel
	 * @param productClass
	 * @param promoterNames
	 * @param promoterLabels
	 * @param expressionNames
	 * @return The new gene
	 */
	public Gene createGene(InteractionNetwork network, String geneName, String geneLabel,
												 String cdsName, String cdsLabel,
			                   String productName, String productLabel,
			                   Class<? extends GeneProduct> productClass,
			                   String[] promoterNames, String[] promoterLabels,
			                   String[] expressionNames, 
			                   boolean create)
	{
		// Check
		assert expressionNames == null || promoterNames.length == expressionNames.length;
		// This is the only hard argument check. The assert above runs only with assertions
		// enabled, and it dereferences promoterNames whenever expressionNames is non-null.
		if (network == null)
		{
			throw new IllegalArgumentException("Null network !!!");
		}
		
		// First, check CDS
		CDS cds = model_.getCDS(cdsName);
		// An existing CDS with this name is reused as is. A missing one is created only when
		// create is true; otherwise the call fails before anything is built.
		if (cds == null)
		{
			if (create)
			{
				cds = (CDS) createEntity(network, cdsName, CDS.class);
				if (cdsLabel != null)
				{
					cds.label(cdsLabel);	
				}
			}
			else
			{
				throw new IllegalArgumentException("Unknown product : " + cdsName);
			}
		}
		
		// Check if product name already exist
		GeneProduct product = model_.getGeneProduct(productName);
		// The product must be new, and create must be true. With create false this always throws,
		// even when the CDS existed. With create true and an existing product, a CDS created just
		// above stays in the model when this throws.
		if (product != null || !create)
		{
			throw new IllegalArgumentException("Unknown protein : " + productName);
		}
		
		// Create and bind gene product
		product = (GeneProduct) createEntity(network, productName, productClass);
		// productClass selects the factory in createEntity, for example a Protein subclass yields
		// createProtein.
		if (productLabel != null)
		{
			product.label(productLabel);
		}
		
		// Create gene
		Gene gene = (Gene) createEntity(network, geneName, Gene.class);
		// The gene is created after its product, and both links below are created before the
		// promoter loop. Each promoter's expression takes gene.getGeneProduct() as its product.
		if (geneLabel != null)
		{
			gene.label(geneLabel);	
		}
		
		// Creates hasCDS and hasProduct associations
		model_.createHasCds(cds, gene);
		// HasCds and HasProduct come before the promoter loop because createPromoterForGene reads
		// the gene's product to build each GeneExpression.
		model_.createHasProduct(product, gene);
		
		// Promoter and geneExpression		
		if (promoterNames != null)
		{
			// Create promoter for this gene
			if (expressionNames == null)
			{
				// An array of nulls means every expression name is generated, for example gene g1
				// with promoter p1 gives "Expression_g1_p1".
				expressionNames = new String[promoterNames.length];
			}
			
			// If promoterLabels is given, it must be at least as long as promoterNames, or
			// indexing throws ArrayIndexOutOfBoundsException. The expressionNames length is
			// checked only by the assert.
			for (int i = 0; i < promoterNames.length; i++)
			{
				createPromoterForGene(network, promoterNames[i], promoterLabels != null ? promoterLabels[i] : null, expressionNames[i], gene);
			}
		}
		
		return gene;
	}

	public Promoter createPromoterForGene(InteractionNetwork network, String name, Gene gene)
	{
		// Same as the labelled overload with no promoter label and a generated expression name.
		return createPromoterForGene(network, name, null, gene);
	}
	
	public Promoter createPromoterForGene(InteractionNetwork network, String name, String label, Gene gene)
	{
		// Passes a null expression name, so the GeneExpression name is generated from the gene and
		// promoter names.
		return createPromoterForGene(network, name, label, null, gene);
	}
	
	/**
	 * Creates the promoter and its HasPromoter link, then a GeneExpression with the promoter as
	 * its only reactant and the gene's product as its only product, then the
	 * IsGeneForGeneExpression link. Only the promoter is returned; callers reach the expression
	 * through that promoter's links.
	 */
	public Promoter createPromoterForGene(InteractionNetwork network, String promoterName, String promoterLabel, String expressionName, Gene gene)
	{
		// Create promoter
		Promoter promoter = (Promoter) createEntity(network, promoterName, Promoter.class);
		if (promoterLabel != null)
		{
			promoter.label(promoterLabel);	
		}
		model_.createHasPromoter(promoter, gene);
		
		// Create geneExpression
		if (expressionName == null)
		{// Automatically generate
			// For gene "lacZ" and promoter "pLac", the generated name is "Expression_lacZ_pLac".
			// The promoter name is used as given, not its label.
			expressionName = "Expression_" + gene.getName() + "_" + promoterName;
		}
		// With GeneExpression as the class, createReaction builds IsPromoterForGeneExpression and
		// IsProductOfGeneExpression links instead of the generic reactant and product links.
		GeneExpression gene_expression = (GeneExpression)
				createReaction(network, expressionName, GeneExpression.class, promoter, gene.getGeneProduct());
		model_.createIsGeneForGeneExpression(gene, gene_expression);
		
		return promoter;
	}
	
	/**
	 * Convenience method to create a complex entity with entities.
	 * 
	 * A {@link ComplexFormation} reaction is created for each entity, as in addEntityToComplex
	 * 
	 * @param name
	 * @param complexEntities
	 * @return	The new complex
	 */
	public Complex createComplex(InteractionNetwork network, String name, List<RegulatingEntity> complexEntities)
	{
		// No label is set on the new complex.
		return createComplex(network, name, null, complexEntities);
	}
	
	public Complex createComplex(InteractionNetwork network, String name, String label, List<RegulatingEntity> complexEntities)
	{
		// The complex is created and linked to the network before the size assert. A null list
		// fails with a NullPointerException, either at the assert or at the loop.
		Complex complex = (Complex) createEntity(network, name, Complex.class);
		if (label != null)
		{
			complex.label(label);
		}
		// With assertions enabled, a complex needs at least two members. The removal code keeps to
		// the same minimum by dropping a complex once it would fall below two.
		assert complexEntities.size() > 1;
		for (RegulatingEntity regEntity : complexEntities)
		{
			// Each member gets an IsPartOfComplex link plus its own ComplexFormation reaction, so
			// a complex of three members has three formation reactions.
			addEntityToComplexImpl(network, complex, regEntity);
		}
		return complex;
	}
	
	public ComplexFormation addEntityToComplex(InteractionNetwork network, Complex complex,
			RegulatingEntity entity)
	{
		// Does not check for an existing membership; the ComplexTool branch of canConnect is where
		// duplicates are rejected before this is called.
		return addEntityToComplexImpl(network, complex, entity);
	}
	
	protected ComplexFormation addEntityToComplexImpl(InteractionNetwork network, Complex complex,
			RegulatingEntity entityToAdd)
	{
		// Creates the membership link
		model_.createIsPartOfComplex(entityToAdd, complex);
		
		// The member is the reaction's single reactant and the complex its single product. Adding
		// entity "A" to complex "C1" yields the reaction "ComplexFormation_C1_A".
		return (ComplexFormation) createReaction(network, 
				"ComplexFormation_" + complex.getName() + "_" + entityToAdd.getName(),
				ComplexFormation.class, entityToAdd, complex);
	}

	public Conversion createConversion(InteractionNetwork network, String name,
																		 List<Entity> reactants,
																		 List<RegulatingEntity> products)
	{
		// createReaction sets every new Conversion to not reversible; use setReversible afterwards
		// to change that.
		return (Conversion) createReaction(network, name, Conversion.class, reactants, products);
	}
	
	/**
	 * Scans the reaction's existing reactant links using equals. It returns false and changes
	 * nothing for a duplicate, and returns true only when a new link is created.
	 */
	public boolean addReactantToReaction(Entity reactant, Reaction reaction)
	{
		for (IsReactantOf ir : reaction.IsReactantOf())
		{
			if (ir.reactant().equals(reactant))
			{
				return false;
			}
		}
		model_.createIsReactantOf(reactant, reaction);
		return true;
	}
	/**
	 * Same duplicate scan as addReactantToReaction, applied to the reaction's product links.
	 */
	public boolean addProductToReaction(RegulatingEntity product, Reaction reaction)
	{
		for (IsProductOf ip : reaction.IsProductOf())
		{
			if (ip.reactionProduct().equals(product))
			{
				return false;
			}
		}
		model_.createIsProductOf(product, reaction);
		return true;
	}
	
	public Transport createTransport(InteractionNetwork network, String name,
			                             Entity reactant,
			                             RegulatingEntity product)
	{
		// Transport is handled inside the Conversion branch of createReaction, so a new transport
		// also starts as not reversible.
		return (Transport) createReaction(network, name, Transport.class, reactant, product);
	}
	
	public Activation createActivation(RegulatingEntity source, Reaction target)
	{
		// Regulations are not linked to any network and are not checked for duplicates here.
		// canConnect rejects a second regulation of the same kind between the same pair.
		return (Activation) createRegulation(Activation.class, source, target);
	}
	public Catalysis createCatalysis(RegulatingEntity source, Reaction target)
	{
		return (Catalysis) createRegulation(Catalysis.class, source, target);
	}
	public Inhibition createInhibition(RegulatingEntity source, Reaction target)
	{
		return (Inhibition) createRegulation(Inhibition.class, source, target);
	}
	
	public Degradation createDegradation(InteractionNetwork network, RegulatingEntity entity)
	{
		// No label is set on the generated degradation product.
		return createDegradation(network, entity, null);
	}
	
	public Degradation createDegradation(InteractionNetwork network, RegulatingEntity entity, String entityLabel)
	{
		// The product and reaction names derive from the entity name. Degrading "X" creates
		// DegradationProduct "X_degraded" and reaction "Degrade_X", and the label goes on the new
		// product.
		DegradationProduct degradationProduct = (DegradationProduct)
				createEntity(network, entity.getName() + "_degraded", DegradationProduct.class);
		if (entityLabel != null)
		{
			degradationProduct.label(entityLabel);	
		}
			
		return (Degradation)
				createReaction(network, 
						"Degrade_" + entity.getName(),
						Degradation.class, entity, degradationProduct);
	}
	
	/*
	 * MODEL-CREATING METHODS
	 */
	/**
	 * Creates the entities and associates them with this particular network
	 * 
	 * @param network
	 * @param name
	 * @param entityClass
	 * @return
	 */
	protected Entity createEntity(InteractionNetwork network, String name, Class<? extends Entity> entityClass)
	{
		// The tests run from the broadest class inward, and the first matching innermost test
		// picks the factory. For example, Protein.class passes RegulatingEntity,
		// PhysiologicalEntity and GeneProduct, then Protein, and yields createProtein. A class
		// that matches no branch falls back to the most general factory of its branch.
		Entity e;
		
		if (RegulatingEntity.class.isAssignableFrom(entityClass))
		{
			if (PhysiologicalEntity.class.isAssignableFrom(entityClass))
			{
				if (GeneProduct.class.isAssignableFrom(entityClass))
				{
					if (Protein.class.isAssignableFrom(entityClass))
					{
						e = model_.createProtein(name);
					}
					else if (RNA.class.isAssignableFrom(entityClass))
					{
						e = model_.createRNA(name);
					}
					else
					{
						e = model_.createGeneProduct(name);
					}
				}
				else if (ChemicalEntity.class.isAssignableFrom(entityClass))
				{
					if (Metabolite.class.isAssignableFrom(entityClass))
					{
						e = model_.createMetabolite(name);
					}
					else if (Drug.class.isAssignableFrom(entityClass))
					{
						e = model_.createDrug(name);
					}
					else
					{
						e = model_.createChemicalEntity(name);
					}
				}
				else if (Complex.class.isAssignableFrom(entityClass))
				{
					e = model_.createComplex(name);
				}
				else if (DegradationProduct.class.isAssignableFrom(entityClass))
				{
					e = model_.createDegradationProduct(name);
				}
				else
				{
					e = model_.createPhysiologicalEntity(name);
				}
			}
			else if (ExternalSignal.class.isAssignableFrom(entityClass))
			{
				e = model_.createExternalSignal(name);
			}
			else
			{
				e = model_.createRegulatingEntity(name);
			}
		}
		else if (GenomicEntity.class.isAssignableFrom(entityClass))
		{
			if (Promoter.class.isAssignableFrom(entityClass))
			{
				e = model_.createPromoter(name);
			}
			else if (CDS.class.isAssignableFrom(entityClass))
			{
				e = model_.createCDS(name);
			}
			else if (Gene.class.isAssignableFrom(entityClass))
			{
				e = model_.createGene(name);
			}
			else
			{
				e = model_.createGenomicEntity(name);
			}
		}
		else
		{
			// A class under neither RegulatingEntity nor GenomicEntity gets a plain Entity.
			e = model_.createEntity(name);
		}
		// Every entity made by this helper is linked to the given network through a HasEntity
		// association.
		associateEntityWithNetwork(network, e);
		
		return e;
	}
	
	protected Reaction createReaction(InteractionNetwork network, String name,
																		Class<? extends Reaction> reactionClass,
																		Entity reactant, RegulatingEntity product)
	{
		// Wraps the single reactant and product in one-element lists so the list-based overload
		// handles all link creation.
		List<Entity> rs = new ArrayList<Entity>();
		rs.add(reactant);
		List<RegulatingEntity> ps = new ArrayList<RegulatingEntity>();
		ps.add(product);
		return createReaction(network, name, reactionClass, rs, ps);
	}
	
	/**
	 * Creates a reaction of a particular class with a set of reactants and a set of products.
	 * 
	 * Automatically creates the relevant reactants and product links associated with this reaction.
	 * 
	 * @param reactionClass
	 * @param reactants
	 * @param products
	 * @return
	 */
	protected Reaction createReaction(InteractionNetwork network, String name,
			                              Class<? extends Reaction> reactionClass,
			                              List<Entity> reactants,
			                              List<RegulatingEntity> products)
	{
		Reaction reaction;
		
		// GeneExpression is tested first, and Transport is tested inside Conversion, because a
		// Transport would also pass the Conversion test. Any unmatched reaction class gets a
		// generic Reaction.
		if (GeneExpression.class.isAssignableFrom(reactionClass))
		{
			reaction = model_.createGeneExpression(name);
		}
		else if (Conversion.class.isAssignableFrom(reactionClass))
		{
			if (Transport.class.isAssignableFrom(reactionClass))
			{
				reaction = model_.createTransport(name);
			}
			else
			{
				reaction = model_.createConversion(name);
			}
			
			// Reaction is not reversible by default
			((Conversion) reaction).isReversible(false);
		}
		else if (Degradation.class.isAssignableFrom(reactionClass))
		{
			reaction = model_.createDegradation(name);
		}
		else if (ComplexFormation.class.isAssignableFrom(reactionClass))
		{
			reaction = model_.createComplexFormation(name);
		}
		else
		{
			reaction = model_.createReaction(name);
		}
		
		// The reaction is linked to the network before any reactant or product links are made.
		associateReactionWithNetwork(network, reaction);
		
		// Gene expressions use dedicated links. Reactants are cast to Promoter and products to
		// GeneProduct, so any other type throws ClassCastException. The asserts expect exactly one
		// of each.
		if (GeneExpression.class.isAssignableFrom(reactionClass))
		{
			assert reactants.size() == 1;
			assert products.size() == 1;

			for (Entity r : reactants)
			{
				model_.createIsPromoterForGeneExpression((Promoter) r, (GeneExpression) reaction);
			}
			for (RegulatingEntity p : products)
			{
				model_.createIsProductOfGeneExpression((GeneProduct) p, (GeneExpression) reaction);
			}
		}
		else
		{
			// Other reactions get one IsReactantOf link per reactant and one IsProductOf link per
			// product. There is no duplicate scan, so a repeated list element gets a repeated
			// link.
			for (Entity r : reactants)
			{
				model_.createIsReactantOf(r, reaction);
			}
			for (RegulatingEntity p : products)
			{
				model_.createIsProductOf(p, reaction);
			}
		}
		
		return reaction;
	}
	
	protected Regulation createRegulation(Class<? extends Regulation> regulationClass,
			                                  RegulatingEntity entity, Reaction reaction)
	{
		// Create the regulation
		Regulation regulation;
		// Activation, Inhibition and Catalysis are tested in that order; any other Regulation
		// class gets a generic Regulation between the same entity and reaction.
		if (Activation.class.isAssignableFrom(regulationClass))
		{
			regulation = model_.createActivation(entity, reaction);
		}
		else if (Inhibition.class.isAssignableFrom(regulationClass))
		{
			regulation = model_.createInhibition(entity, reaction);
		}
		else if (Catalysis.class.isAssignableFrom(regulationClass))
		{
			regulation = model_.createCatalysis(entity, reaction);
		}
		else
		{
			regulation = model_.createRegulation(entity, reaction);
		}
		
		return regulation;
	}
	
	/**
	 * @param conversion
	 * @param reversible
	 * @return	If the attribute has changed
	 */
	public boolean setReversible(Conversion conversion, boolean reversible)
	{
		// Returns true only when the flag actually changed. For example, asking for true on a
		// non-reversible Transport fails canSetReversible and returns false, while switching a
		// reversible conversion to false always succeeds.
		if (conversion.isReversible() != reversible)
		{
			if (reversible)
			{
				if (canSetReversible(conversion))
				{
					conversion.isReversible(reversible);
				}
				else
				{
					return false;
				}
			}
			else
			{
				conversion.isReversible(reversible);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * @param entity
	 * @param value
	 */
	public void setCount(Entity entity, long value)
	{
		// NetworkModelUtils.isCountDefined decides which entities carry a count; any other entity
		// is rejected with IllegalArgumentException before any cast.
		if (!NetworkModelUtils.isCountDefined(entity))
		{
			throw new IllegalArgumentException("Cannot set count variable for entity of class "
					+ entity.getClass());
		}
		
		// Chemical entities store the count directly. Anything else that passed the check is
		// treated as a GeneProduct, which the assert checks when assertions are enabled.
		if (entity instanceof ChemicalEntity)
		{
			((ChemicalEntity) entity).count(value);
		}
		else
		{
			assert entity instanceof GeneProduct;
			((GeneProduct) entity).count(value);
		}
	}
	
	public String makeAromUniqueName(String upName)
	{
		// Suffixes start at 2. If "A" and "A_2" are both taken, the result is "A_3", and a free
		// name comes back unchanged. Nothing is reserved, so two calls made before either name is
		// used return the same name.
		int count = 2;
		String aromName = upName;
		// Uniqueness is checked against every object in the knowledge base through lookupObject,
		// not just the objects of one network.
		while (model_.lookupObject(aromName) != null)
		{
			aromName = upName + "_" + count;
			count++;
		}
		return aromName;
	}
	
	/**
	 * Associate this entity with the current network
	 * 
	 * @param network
	 * @param entity
	 */
	protected void associateEntityWithNetwork(InteractionNetwork network, Entity entity)
	{
		// This HasEntity link is what ties an entity to a network; createEntity calls it for every
		// entity it makes.
		model_.createHasEntity(network, entity);
	}
	protected void associateReactionWithNetwork(InteractionNetwork network, Reaction reaction)
	{
		// The reaction counterpart of associateEntityWithNetwork, called by createReaction before
		// the reactant and product links are made.
		model_.createHasReaction(network, reaction);
	}

	public List<AMInstance> removeInstance(AMInstance instance, boolean doDelete)
	{
		// Routes a single instance through the two-pass removal so listeners are notified the same
		// way.
		Collection<AMInstance> targets = new ArrayList<AMInstance>(); 
		targets.add(instance);
		return removeInstances(targets, doDelete);
	}
	
	/**
	 * This method removes instances
	 * 
	 * @param instances
	 */
	public List<AMInstance> removeInstances(Collection<? extends AMInstance> instances, boolean doDelete)
	{
		// Collects everything the cascade touches. The list can hold the same instance more than
		// once, for example a regulation listed both on its own and as part of its reaction's
		// removal.
		List<AMInstance> deletions = new ArrayList<AMInstance>();
		
		// Separate the deletion process from the flagging process
		// with a first pass of flagging only
		for (AMInstance instance : instances)
		{
			// Delete only if never deleted
			if (instance == null || instance.isA() == null || !instance.isA().contains(instance))
			{// instance has been already deleted
				// An instance is skipped when it is null, has no class, or its class no longer
				// contains it; this code uses that test to tell that an instance was already
				// removed.
				continue;
			}
			// The dry run with doDelete false walks the full cascade without changing the model,
			// so the list is complete before anything is deleted.
			deletions.addAll(removeInstanceImpl(instance, false));
		}
		
		// Second and last pass, perform actual deletion
		if (doDelete && !deletions.isEmpty())
		{
			// Listeners get the complete list while every instance still exists. The event fires
			// only when deleting and when the dry run found something.
			fireDeletionEvent(new DeletionEvent(this, deletions));
			// The same-state test is repeated in this pass because an instance removed by an
			// earlier cascade in this loop must not be processed again.
			for (AMInstance instance : instances)
			{
				// Delete only if never deleted
				if (instance == null || instance.isA() == null || !instance.isA().contains(instance))
				{// instance has been already deleted
					continue;
				}
				removeInstanceImpl(instance, true);
			}
		}
		
		// With doDelete false this is only a preview and the model is unchanged.
		return deletions;
	}
	
	protected List<AMInstance> removeInstanceImpl(AMInstance instance, boolean doDelete)
	{
		// Dispatch runs from the most specific kind, regulations, through reactions and then
		// entities. Anything else goes to removeCustom, which throws unless a subclass overrides
		// it.
		if (instance instanceof Regulation)
		{// Remove regulation
			return removeRegulation((Regulation) instance, doDelete);
		}
		else if (instance instanceof Reaction)
		{// Remove reaction
			if (instance instanceof ComplexFormation)
			{
				// Check the size of the formed complex
				Complex complex = (Complex) NetworkModelUtils.getProduct((ComplexFormation) instance);
				// A complex counts its members through IsPartOfComplex. With only two, removing
				// one formation would leave a single member, so the whole complex is removed
				// instead. For example, removing A's formation from a complex of A and B removes
				// the complex.
				if (complex.IsPartOfComplex().size() < 3)
				{
					// Complexes have a minimum of two entities,
					// therefore remove the complex instead of the reaction
					return removeEntity(NetworkModelUtils.getProduct((ComplexFormation) instance), doDelete);
				}
			}
			
			// Also reached for a ComplexFormation whose complex keeps at least two other members.
			return removeReaction((Reaction) instance, doDelete);
		}
		else if (instance instanceof Entity)
		{
			return removeEntity((Entity) instance, doDelete);
		}
		// No specific subclass found, override and do a custom process
		return removeCustom(instance, doDelete);
	}
	
	protected List<AMInstance> removeRegulation(Regulation r, boolean doDelete)
	{
		// A regulation has no dependants, so its list holds just the regulation itself.
		if (doDelete)
		{
			r.delete();	
		}
		List<AMInstance> items = new ArrayList<AMInstance>();
		items.add(r);
		return items;
	}
	
	protected List<AMInstance> removeReaction(Reaction r, boolean doDelete)
	{
		/*
		 * Regulations
		 */
		List<AMInstance> items = new ArrayList<AMInstance>();
		// Regulations aimed at the reaction are removed first, so none is left pointing at a
		// deleted reaction.
		for (Regulation reg : r.Regulation())
		{
			items.addAll(removeRegulation(reg, doDelete));
		}
		
		if (r instanceof GeneExpression)
		{
			GeneExpression gexp = (GeneExpression) r;
			
			/*
			 * isGeneForGeneExpression
			 */
			IsGeneForGeneExpression igfge =
				gexp.IsGeneForGeneExpression().get(0);
			// Each get(0) assumes the expression has exactly the links createPromoterForGene made;
			// a missing link throws IndexOutOfBoundsException.
			if (doDelete) { igfge.delete(); }
			items.add(igfge);
			
			/*
			 * isProductOfGeneExpression
			 */
			IsProductOfGeneExpression ipofge =
				gexp.IsProductOfGeneExpression().get(0);
			if (doDelete) { ipofge.delete(); }
			items.add(ipofge);
			
			/*
			 * 	isPromoterForGeneExpression
			 */
			IsPromoterForGeneExpression ipfge =
				gexp.IsPromoterForGeneExpression().get(0);
			
			// The promoter is read before its link is deleted, because it is deleted afterwards
			// through this reference. A promoter cannot outlive its expression.
			Entity promoter = ipfge.reactant();
			if (doDelete) { ipfge.delete(); }
			items.add(ipfge);
			
			if (promoter instanceof Promoter)
			{
				if (doDelete) { promoter.delete(); }
				items.add(promoter);
			}
			else
			{
				// A non-promoter reactant is only logged; the expression and its links are still
				// removed.
				logger.debug("Error, reactant of GeneExpression is not a Promoter");
			}
		}
		
		if (r instanceof ComplexFormation)
		{
			// For a complex formation, the membership link between the removed reactant and the
			// complex is deleted. It is deleted only on the real pass and is not added to the
			// returned list.
			Entity itemToRemove = NetworkModelUtils.getReactant(r);
			for (IsPartOfComplex ipoc :
				((Complex) NetworkModelUtils.getProduct(r)).IsPartOfComplex())
			{
				if (ipoc.entity().equals(itemToRemove))
				{
					if (doDelete) { ipoc.delete(); }
				}
			}
		}
		
		/*
		 * Any
		 */
		if (r instanceof Degradation)
		{
			// Calls removeEntityImpl rather than removeEntity. removeEntity sends a
			// DegradationProduct back to its Degradation reaction, which would loop.
			DegradationProduct dp = (DegradationProduct) NetworkModelUtils.getProduct(r);
			if (dp != null)
			{
				items.addAll(removeEntityImpl(dp, doDelete));
			}
		}
		
		/*
		 *	Reaction
		 */
		if (doDelete) { r.delete(); }
		// The reaction itself comes last, after every link and dependant that refers to it.
		items.add(r);

		return items;
	}
		
	/**
	 * Override to allow content type-specific removal if necessary.
	 * If not, it is sent to {@link #removeEntityImpl(Entity, boolean)}
	 *
	 */
	protected List<AMInstance> removeEntity(Entity e, boolean doDelete)
	{
		/*
		 * GeneProducts must be removed via their genes
		 * and CDS as well.
		 */
		if ((e instanceof GeneProduct && ((GeneProduct) e).HasProduct().size() > 0)
				|| e instanceof CDS && ((CDS) e).HasCds().size() > 0)
		{
			// A gene product or CDS that belongs to a gene is never removed alone; the request
			// turns into removing that whole gene with its product, CDS and promoters.
			Entity gene = null;
			if (e instanceof GeneProduct)
			{
				gene = ((GeneProduct) e).HasProduct().get(0).gene();
			}
			else if (e instanceof CDS)
			{
				gene = ((CDS) e).HasCds().get(0).gene();
			}
			return removeEntityImpl(gene, doDelete);
		}
		else if (e instanceof DegradationProduct)
		{
			// A degradation product is removed through its Degradation reaction, which then
			// removes the product via removeEntityImpl.
			return removeReaction(NetworkModelUtils.getDegradation((DegradationProduct) e), doDelete);
		}	
		
		return removeEntityImpl(e, doDelete);
	}
	
	/**
	 * Override to allow content type-specific removal if necessary.
	 * 
	 * @param e
	 * @param doDelete
	 * @return
	 */
	protected List<AMInstance> removeEntityImpl(Entity e, boolean doDelete)
	{
		// Creates the returning list
		final List<AMInstance> items = new ArrayList<AMInstance>();
		
		// Regulating entities lose their regulations, any two-member complex they belong to, the
		// reactions they take part in, their memberships, and then themselves.
		if (e instanceof RegulatingEntity)
		{
			RegulatingEntity re = (RegulatingEntity) e;
			/*
			 * Regulations
			 */
			for (Regulation reg : re.Regulation())
			{
				items.addAll(removeRegulation(reg, doDelete));
			}
			
			/*
			 * IsPartOfComplex
			 * For each IsPartOfComplex,
			 * if the complex only has 2 entities, the complex along with its links
			 * should be removed.
			 */
			if (!(e instanceof Complex))
			{// Not a complex
				for (IsPartOfComplex ipoc : re.IsPartOfComplex())
				{
					Complex complex = ipoc.complex();
					// For entity A in complex {A, B}, the size is 2, so the complex is removed. In
					// a three-member complex only A's link goes, further down.
					if (complex.IsPartOfComplex().size() < 3)
					{// Remove complex
						items.addAll(removeEntityImpl(complex, doDelete));
					}
				}
			}
			
			// A degradation product's own reaction is handled through removeEntity and the
			// Degradation branch of removeReaction, so its reactions are not walked here.
			if (!(re instanceof DegradationProduct))
			{
				/*	Reactions
				 * 
				 * The associated reactions must be removed for
				 * non-DegradationProduct-type entities.
				 * Note: DegradationProducts must delete their
				 * parent Degradation instead.
				 */
				ArrayList<Reaction> deletions = new ArrayList<Reaction>();
				// Reactions are gathered first and removed afterwards, so the loops over the
				// entity's association lists finish before any removal changes them.
				for (IsProductOf ip : re.IsProductOf())
				{
					deletions.add(ip.reaction());
				}
				for (IsReactantOf ir : e.IsReactantOf())
				{
					deletions.add(ir.reaction());
				}
				for (Reaction r : deletions)
				{
					items.addAll(removeReaction(r, doDelete));
				}
				
				/*
				 * IsPartOfComplex
				 */
				for (IsPartOfComplex ipoc : re.IsPartOfComplex())
				{
					if (doDelete) { ipoc.delete(); }
					items.add(ipoc);
				}
			}
			
			/*
			 * Entity
			 */
			if (doDelete) { e.delete(); }
			items.add(e);
		}
		// Gene
		else if (e instanceof Gene)
		{
			// Genes are genomic, not regulating, so they take this branch. Each get(0) assumes the
			// gene has the product and CDS links that createGene made.
			Gene g = (Gene) e;
			
			/*
			 * HasProduct and GeneProduct
			 */
			HasProduct hp = g.HasProduct().get(0);
			// Uses removeEntityImpl because removeEntity would redirect a linked gene product back
			// to this gene.
			items.addAll(removeEntityImpl(hp.geneProduct(), doDelete));
			if (doDelete) { hp.delete(); }
			items.add(hp);
			
			/*
			 * HasCDS and CDS
			 */
			HasCds hc = g.HasCds().get(0);
			CDS cds = hc.cds();
			// The CDS is deleted directly along with its link, with no further cascade.
			if (doDelete) { hc.delete(); cds.delete(); }
			items.add(hc);
			items.add(cds);
			
			/*
			 * Promoters
			 */
			for (HasPromoter hpo : g.HasPromoter())
			{
				// Each promoter removes its own HasPromoter link and its gene expression, through
				// the Promoter branch below.
				items.addAll(removeEntityImpl(hpo.promoter(), doDelete));
			}
			
			/*
			 * Gene
			 */
			if (doDelete) { g.delete(); }
			items.add(g);
		}
		// Promoter
		else if (e instanceof Promoter)
		{
			// The get(0) assumes exactly one owning gene, as createPromoterForGene sets up.
			Promoter p = (Promoter) e;
		
			/*
			 * hasPromoter association
			 */
			HasPromoter ho = p.HasPromoter().get(0);
			if (doDelete) { ho.delete(); }
			items.add(ho);
			
			/*
			 * Geneexpression
			 */
			if (p.IsPromoterForGeneExpression().size() > 0)
			{
				// removeReaction on the expression deletes this promoter too, so the promoter is
				// not deleted again on this path.
				GeneExpression ge = (GeneExpression)
						p.IsPromoterForGeneExpression().get(0).reaction();
				// Removing the GeneExpression removes the promoter with it.
				items.addAll(removeReaction(ge, doDelete));
			}
			
			/*
			 * 	Promoter
			 */
			else
			{
				// Only a promoter without an expression is deleted here.
				if (doDelete) { p.delete(); }
				items.add(p);
			}
		}
		// Entities that match none of the branches, such as a CDS with no gene, come back as an
		// empty list and are left in place.
		return items;
	}
	
	/**
	 * Override to allow type-specific removal, if necessary.
	 * 
	 * @param instance
	 * @return
	 */
	protected List<AMInstance> removeCustom(AMInstance instance, boolean doDelete)
	{
		// The default rejects every instance that is not a regulation, reaction or entity;
		// subclasses override this to remove their own kinds.
		throw new IllegalArgumentException("Cannot remove such instance: " + instance.getClass());
	}

	
	public boolean canSetReversible(Conversion conversion)
	{
		// Transport is not reversible
		if (conversion instanceof Transport)
		{
			// Transports can never be reversible. Elsewhere, a single ExternalSignal reactant is
			// enough to block reversibility.
			return false;
		}
		// Prohibits reverse reaction with a Signal
		for (IsReactantOf link : conversion.IsReactantOf())
		{// For any ExternalSignal as reactant, reaction is not reversible
			if (link.reactant() instanceof ExternalSignal)
			{
				return false;
			}
		}

		return true;
	}
	
	/**
	 * This checks whether two objects can connect with the given tool.
	 * 
	 * @param source
	 * @param target
	 * @param allowTransport
	 * @param action : A flag which expresses the type of connection to be attempted
	 * @return
	 */
	public boolean canConnect(AMInstance source, AMInstance target,
			Boolean allowTransport, Action action)
	{
		// This method checks if source relation to target is currently possible
		
		// Rule 1 : Preliminary check if no action possible
		if (source.equals(target))
		{// Reflexive links are prohibited
			// Every tool rejects linking an instance to itself, including DegradationTool, whose
			// target is otherwise ignored.
			return false;
		}
		
		// The three regulation tools need a regulating source and a reaction target. Each rejects
		// only a second link of its own kind, so an activation and an inhibition between the same
		// pair are both allowed.
		if (action instanceof ActivationTool)
		{
			if (source instanceof RegulatingEntity
					&& target instanceof Reaction)
			{
				for (Activation l : ((RegulatingEntity) source).Activation())
				{
					if (l.reaction().equals(target))
					{// Prohibit already existing links
						return false;
					}
				}
				
				return true;
			}
		}
		else if (action instanceof InhibitionTool)
		{
			if (source instanceof RegulatingEntity
					&& target instanceof Reaction)
			{
				for (Inhibition l : ((RegulatingEntity) source).Inhibition())
				{
					if (l.reaction().equals(target))
					{// Prohibit already existing links
						return false;
					}
				}

				return true;
			}
		}
		else if (action instanceof CatalysisTool)
		{
			if (source instanceof RegulatingEntity
					&& target instanceof Reaction)
			{
				for (Catalysis l : ((RegulatingEntity) source).Catalysis())
				{
					if (l.reaction().equals(target))
					{// Prohibit already existing links
						return false;
					}
				}
				
				return true;
			}
		}
		else if (action instanceof ConversionTool
				|| action instanceof TransportTool)
		{
			// This entity-to-entity case is for making a new conversion or transport. It is
			// rejected when both ends come from genes, when either end is a degradation product,
			// when the target is a signal, or when a signal would feed a gene-derived target.
			if (source instanceof RegulatingEntity
					&& target instanceof RegulatingEntity
					&& !(source instanceof DegradationProduct)
					&& !(target instanceof DegradationProduct)
					&& !(NetworkModelUtils.getGeneFromEntity((RegulatingEntity) source) != null
							&& NetworkModelUtils.getGeneFromEntity((RegulatingEntity) target) != null
						)
					&& !(target instanceof ExternalSignal)	// Prohibits perpetual signal (unneccessary) 	
					&& !(source instanceof ExternalSignal		// Prohibits transporters of external signals	 	
						   && NetworkModelUtils.getGeneFromEntity((RegulatingEntity) target) != null
						)
				)
			{
				for (IsReactantOf l : ((RegulatingEntity) source).IsReactantOf())
				{
					Reaction r = l.reaction();
					if (r instanceof Conversion)
					{
						// Compares against the single product that NetworkModelUtils.getProduct
						// returns for each conversion the source already feeds.
						if (NetworkModelUtils.getProduct(r).equals(target))
						{// Already exists !
							return false;
						}
					}
				}
				return true;
			}
			else if (action instanceof ConversionTool
					&& source instanceof RegulatingEntity
					&& target instanceof Conversion)
			{
				// This branch adds a reactant to an existing non-transport conversion. Sources
				// that are already a reactant or product are rejected. For example, a signal into
				// a non-reversible conversion passes only if allowTransport is true.
				if (!(target instanceof Transport)
						&& !(source instanceof DegradationProduct))
				{
					for (IsReactantOf l : ((Conversion) target).IsReactantOf())
					{
						if (l.reactant().equals(source))
						{
							return false;
						}
					}
					for (IsProductOf l : ((Conversion) target).IsProductOf())
					{
						if (l.reactionProduct().equals(source))
						{
							return false;
						}
					}
					
					if (source instanceof ExternalSignal
							&& ((Conversion) target).isReversible())
					{// Prohibit reverse conversion with a signal
						return false;
					}
					else if (source instanceof ExternalSignal
            && !allowTransport )
					{
						// allowTransport is unboxed here, so a null value throws
						// NullPointerException once a signal source reaches this test.
						return false;
					}
					return true;
				}
			}
		}
		else if (action instanceof ComplexTool)
		{
			// The source can be any entity, not only a regulating one, and the target need not
			// already be a Complex. Only an existing formation from this source to this target is
			// rejected.
			if (source instanceof Entity
					&& target instanceof RegulatingEntity
					&& !(source instanceof DegradationProduct)
					&& !(target instanceof DegradationProduct)
					)
			{
				for (IsReactantOf l : ((Entity) source).IsReactantOf())
				{
					Reaction r = l.reaction();
					if (r instanceof ComplexFormation)
					{
						if (NetworkModelUtils.getProduct(r).equals(target))
						{// Already exists !
							return false;
						}
					}
				}
				return true;
			}
		}
		else if (action instanceof DegradationTool)
		{
			// Only the source matters. An entity may have at most one Degradation reaction, which
			// matches the single generated name "Degrade_<name>".
			if (source instanceof RegulatingEntity
					&& !(source instanceof DegradationProduct))
			{
				for (IsReactantOf link : ((RegulatingEntity) source).IsReactantOf())
				{
					if (link.reaction() instanceof Degradation)
					{// A degradation already exists, abort
						return false;
					}
				}
				
				return true;
			}
		}
		
		// Reached for other tools and for any source and target types that no branch above
		// accepts.
		return false;
	}
	
	public void addDeletionListener(DeletionListener adapter)
	{
		listeners.add(adapter);
	}
	public void removeDeletionListener(DeletionListener adapter)
	{
		// Vector.remove drops only the first occurrence of a listener registered more than once.
		listeners.remove(adapter);
	}
	
	/**
     * Called when the graph is about to perform a deletion
     */
	private void fireDeletionEvent(DeletionEvent event)
	{
        Vector<DeletionListener> targets;
		// Without listeners no event object is delivered, though removeInstances still builds one.
		if (!listeners.isEmpty())
		{
			synchronized(this)
			{
				// Listeners are notified from a snapshot copy, so a listener that registers or
				// unregisters during notification does not change this round.
				targets = (Vector<DeletionListener>) listeners.clone();
			}

            Enumeration<DeletionListener> e = targets.elements();
            
            while (e.hasMoreElements())
            {
            	// Notification is synchronous, so removeInstances starts deleting only after every
            	// listener returns.
            	e.nextElement().willPerformDeletion(event);
            }
        }
    }
	
	
	
	
//	 *****************************************************************
	// Delegates to the underlying knowledge base
//	 *****************************************************************
	 public List<Activation> Activations(){ return model_.Activations();}

	 public List<CDS> CDSs(){ return model_.CDSs();}

	 public List<ChemicalEntity> ChemicalEntitys(){ return model_.ChemicalEntitys();}

	 public Iterator<AMClass> classes(){ return model_.classes();}

	 /**
	  * Passes straight to the knowledge base and bypasses removeInstances, so no DeletionEvent is
	  * fired and no cascade runs.
	  */
	 public void clearInstances(){ model_.clearInstances();}

	 public List<ComplexFormation> ComplexFormations(){ return model_.ComplexFormations();}

	 public List<Complex> Complexs(){ return model_.Complexs();}

	 public List<Conversion> Conversions(){ return model_.Conversions();}

	 public List<Catalysis> Catalysiss(){ return model_.Catalysiss();}

	 public List<Degradation> Degradations(){ return model_.Degradations();}

	 public List<Entity> Entitys(){ return model_.Entitys();}

	 public List<DegradationProduct> DegradationProducts(){ return model_.DegradationProducts();}

	 public List<Transport> Transports(){ return model_.Transports();}

	 public List<ExternalSignal> ExternalSignals(){ return model_.ExternalSignals();}

	 public List<GeneExpression> GeneExpressions(){ return model_.GeneExpressions();}

	 public List<GeneProduct> GeneProducts(){ return model_.GeneProducts();}

	 public List<Gene> Genes(){ return model_.Genes();}

	 public List<GenomicEntity> GenomicEntitys(){ return model_.GenomicEntitys();}

	 /**
	  * Association getters like this one take the names of both ends rather than a single name.
	  */
	 public Activation getActivation(String sourceName, String targetName){ return model_.getActivation( sourceName, targetName);}

	 public CDS getCDS(String name){ return model_.getCDS( name);}

	 public ChemicalEntity getChemicalEntity(String name){ return model_.getChemicalEntity( name);}

	 public Complex getComplex(String name){ return model_.getComplex( name);}

	 public ComplexFormation getComplexFormation(String name){ return model_.getComplexFormation( name);}

		public AMEntity getContainer(){ return model_.getContainer();}

	 public Conversion getConversion(String name){ return model_.getConversion( name);}

		public CType getCType(String name){ return model_.getCType( name);}

	 public Catalysis getCatalysis(String sourceName, String targetName){ return model_.getCatalysis( sourceName, targetName);}

	 public Degradation getDegradation(String name){ return model_.getDegradation( name);}

		public Documentation getDocumentation(){ return model_.getDocumentation();}

	 public Entity getEntity(String name){ return model_.getEntity( name);}

	 public ExternalSignal getExternalSignal(String name){ return model_.getExternalSignal( name);}

		public String getFQName(){ return model_.getFQName();}

	 public Gene getGene(String name){ return model_.getGene( name);}

	 public DegradationProduct getDegradationProduct(String name){ return model_.getDegradationProduct( name);}

	 public RegulatingEntity getRegulatingEntity(String name){ return model_.getRegulatingEntity( name);}

	 public Transport getTransport(String name){ return model_.getTransport( name);}

	 public GeneExpression getGeneExpression(String name){ return model_.getGeneExpression( name);}

	 public GeneProduct getGeneProduct(String name){ return model_.getGeneProduct( name);}

	 public GenomicEntity getGenomicEntity(String name){ return model_.getGenomicEntity( name);}

	 public HasCds getHasCds(String sourceName, String targetName){ return model_.getHasCds( sourceName, targetName);}

	 public HasEntity getHasEntity(String sourceName, String targetName){ return model_.getHasEntity( sourceName, targetName);}

	 public HasProduct getHasProduct(String sourceName, String targetName){ return model_.getHasProduct( sourceName, targetName);}

	 public HasPromoter getHasPromoter(String sourceName, String targetName){ return model_.getHasPromoter( sourceName, targetName);}

	 public HasReaction getHasReaction(String sourceName, String targetName){ return model_.getHasReaction( sourceName, targetName);}

		public int getIdentifier(){ return model_.getIdentifier();}

	 public Inhibition getInhibition(String sourceName, String targetName){ return model_.getInhibition( sourceName, targetName);}

	 public InteractionNetwork getInteractionNetwork(String name){ return model_.getInteractionNetwork( name);}

	 public IsGeneForGeneExpression getIsGeneForGeneExpression(String sourceName, String targetName){ return model_.getIsGeneForGeneExpression( sourceName, targetName);}

	 public IsPartOfComplex getIsPartOfComplex(String sourceName, String targetName){ return model_.getIsPartOfComplex( sourceName, targetName);}

	 public IsProductOf getIsProductOf(String sourceName, String targetName){ return model_.getIsProductOf( sourceName, targetName);}

	 public IsProductOfGeneExpression getIsProductOfGeneExpression(String sourceName, String targetName){ return model_.getIsProductOfGeneExpression( sourceName, targetName);}

	 public IsPromoterForGeneExpression getIsPromoterForGeneExpression(String sourceName, String targetName){ return model_.getIsPromoterForGeneExpression( sourceName, targetName);}

	 public IsReactantOf getIsReactantOf(String sourceName, String targetName){ return model_.getIsReactantOf( sourceName, targetName);}

	 public Metabolite getMetabolite(String name){ return model_.getMetabolite( name);}

		public String getName(){ return model_.getName();}

		public NameSpace getNameSpace(){ return model_.getNameSpace();}

	 public PhysiologicalEntity getPhysiologicalEntity(String name){ return model_.getPhysiologicalEntity( name);}

	 public Promoter getPromoter(String name){ return model_.getPromoter( name);}

	 public Protein getProtein(String name){ return model_.getProtein( name);}

	 public Reaction getReaction(String name){ return model_.getReaction( name);}

	 public Regulation getRegulation(String sourceName, String targetName){ return model_.getRegulation( sourceName, targetName);}

	 public RNA getRNA(String name){ return model_.getRNA( name);}

	 public List<HasCds> HasCdss(){ return model_.HasCdss();}

	 public List<HasEntity> HasEntitys(){ return model_.HasEntitys();}

	 public List<HasProduct> HasProducts(){ return model_.HasProducts();}

	 public List<HasPromoter> HasPromoters(){ return model_.HasPromoters();}

	 public List<HasReaction> HasReactions(){ return model_.HasReactions();}

	 public List<Inhibition> Inhibitions(){ return model_.Inhibitions();}

	 public List<InteractionNetwork> InteractionNetworks(){ return model_.InteractionNetworks();}

	 public List<IsGeneForGeneExpression> IsGeneForGeneExpressions(){ return model_.IsGeneForGeneExpressions();}

	 public List<IsPartOfComplex> IsPartOfComplexs(){ return model_.IsPartOfComplexs();}

	 public List<IsProductOfGeneExpression> IsProductOfGeneExpressions(){ return model_.IsProductOfGeneExpressions();}

	 public List<IsProductOf> IsProductOfs(){ return model_.IsProductOfs();}

	 public List<IsPromoterForGeneExpression> IsPromoterForGeneExpressions(){ return model_.IsPromoterForGeneExpressions();}

	 public List<IsReactantOf> IsReactantOfs(){ return model_.IsReactantOfs();}

		/**
		 * Reports an invalid name by throwing InvalidNameException rather than by returning a
		 * value.
		 */
		public void isValidName(String name) throws InvalidNameException{ model_.isValidName(name); }

		public AMAssociation lookupAssociation(String name){ return model_.lookupAssociation(name); }

		public AMClass lookupClass(String name){ return model_.lookupClass(name); }

		public NamedEntity lookupEntity(String name){ return model_.lookupEntity(name); }

		/**
		 * The same lookup that makeAromUniqueName uses to test whether a name is taken.
		 */
		public AMObject lookupObject(String name){ return model_.lookupObject(name); }

		public Structure lookupStructure(Class<?> type, String name){ return model_.lookupStructure(type, name); }

		public Structure lookupStructure(String name){ return model_.lookupStructure(name); }

	 public List<Metabolite> Metabolites(){ return model_.Metabolites();}

		public Iterator<AMClass> objects(){ return model_.objects(); }

	 public List<PhysiologicalEntity> PhysiologicalEntitys(){ return model_.PhysiologicalEntitys();}

	 public List<Promoter> Promoters(){ return model_.Promoters();}

	 public List<Protein> Proteins(){ return model_.Proteins();}

	 public List<Reaction> Reactions(){ return model_.Reactions();}

	 public List<Regulation> Regulations(){ return model_.Regulations();}

	 public List<RNA> RNAs(){ return model_.RNAs();}

}
