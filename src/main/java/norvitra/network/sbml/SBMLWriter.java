/*
 * Turns the network held by a NetworkEditor into an SBML DOM Document, with CellDesigner
 * annotations carrying layout and species identity. write creates the root sbml element for the
 * chosen Release and hands off to writeNetwork. writeNetwork adds one compartment, a species per
 * entity, a reaction per non-formation reaction and one formation reaction per Complex. Species
 * ids, reaction ids and references all pass names through validName, and CellDesigner alias ids
 * are that result plus a fixed suffix, so the model-level alias lists and the per-reaction alias
 * references line up only because both are built the same way. Type names from isA() are looked up
 * in two static maps filled on first use.
 */
package norvitra.network.sbml;

import arom.kr.model.UnknownValueException;

import norvitra.network.NetworkModel;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Activation;
import norvitra.network.model.CDS;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Complex;
import norvitra.network.model.ComplexFormation;
import norvitra.network.model.Conversion;
import norvitra.network.model.Drug;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.IsPartOfComplex;
import norvitra.network.model.IsProductOf;
import norvitra.network.model.IsReactantOf;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Promoter;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.Regulation;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * All export work is done by static methods sharing the static maps and flags below, so no
 * instance is needed to call write.
 */
public class SBMLWriter {

	public final static String MATHML = "http://www.w3.org/1998/Math/MathML";
	/**
	 * Id of the single compartment written by writeNetwork; every species element points to it
	 * through its compartment attribute.
	 */
	public static final String DEFAULT_COMPARTMENT_ID="default";
	
	/**
	 * Type names treated as species kinds; the SBO map holds an entry for each of these names.
	 */
	public static final String[] speciesTypes={ "Gene","Promoter","CDS","Protein","RNA","Metabolite","Drug","ExternalSignal","ChemicalEntity"};

	/**
	 * Maps type names from isA() to SBO term ids. It is filled lazily by initializeMaps, so
	 * reading this public field directly before getSBOMap or getCellDesignerMap has run gives an
	 * empty map.
	 */
	public static final HashMap <String, String> typesToSBOMap  = new HashMap <String, String> ();
	/**
	 * Set only at the end of initializeMaps; getSBOMap checks it so the maps are filled on first
	 * use.
	 */
	private static boolean mapInitialized=false;

	/**
	 * Maps the same type names to CellDesigner class and reaction type strings; a name with no
	 * entry here, such as Promoter or CDS, makes get return null.
	 */
	public static final HashMap <String, String> typesToCellDesignerMap  = new HashMap <String, String> ();

	/**If the following boolean is set to true, instead of exporting regular SBML, we export 
	 * CellDesigner-compatible SBML*/
	private static boolean exportToCellDesigner_ = true;
	
	/**If the following boolean is set to true, instead of the real graphic dimensions of network objects, 
	 * we use CellDesigner defaults.*/
	private static boolean useCellDesignerGraphicsDefault = true;
	
	
	//The following suffix are used to keep compatibility with CellDesigner
	private static String CDAliasSuffix = "CDAlias";
	/**
	 * Suffixes appended to validName(name) to form CellDesigner ids: protein, gene and RNA
	 * definitions in the model annotation get these ids, and species annotations refer to them
	 * with the same suffix. The alias suffix above works the same way for alias ids.
	 */
	private static String CDProteinSuffix = "CDProtein";
	private static String CDGeneSuffix = "CDGene";
	private static String CDRnaSuffix = "CDRna";

	/**
	 * Floor for the CellDesigner canvas size: each axis of modelDisplay is the larger of this and
	 * the graph's preferred viewport size.
	 */
	public static final Dimension minCDDocumentDimension = new Dimension(600,400);
	/**
	 * CellDesigner box size for RNA species, returned by getBoundsForCellDesigner while graphic
	 * defaults are on.
	 */
	public static final Dimension defaultRNADimension = new Dimension(90,25);

	/**
	 * This method will initialize two maps. The first will map each ActiveObject type to the corresponding SBO. 
	 * The second will map each type to the corresponding CellDesigner type*/
	private static void initializeMaps(){

		// Both maps are keyed by the type's name as returned by isA().getName(); several types
		// share one SBO term, for example Drug, ChemicalEntity and DegradationProduct all map to
		// the same value.
		typesToSBOMap.put("CDS","SBO:0000335");
		typesToSBOMap.put("Promoter","SBO:0000369");

		typesToSBOMap.put("Gene","SBO:0000243");
		typesToSBOMap.put("Protein","SBO:0000252");
		typesToSBOMap.put("RNA","SBO:0000278");

		typesToSBOMap.put("Metabolite","SBO:0000299");
		typesToSBOMap.put("ChemicalEntity","SBO:0000247");
		typesToSBOMap.put("Drug","SBO:0000247");


		typesToSBOMap.put("Complex","SBO:0000253");//this is a multi-molecular entity
		typesToSBOMap.put("DegradationProduct","SBO:0000247");//this is a simple chemical

		typesToSBOMap.put("ExternalSignal","SBO:0000405");


		typesToSBOMap.put("Conversion","SBO:0000182");
		typesToSBOMap.put("Degradation","SBO:0000179");
		typesToSBOMap.put("Transport","SBO:0000185");

		typesToSBOMap.put("GeneExpression","SBO:0000184");
		typesToSBOMap.put("ComplexFormation","SBO:0000210");

		typesToSBOMap.put("Inhibition","SBO:0000020");
		typesToSBOMap.put("Activation","SBO:0000459");

		// These strings serve two roles: species classes written into celldesigner:class, and
		// reaction or modification types written into reactionType or a modification's type.
		typesToCellDesignerMap.put("Gene","GENE");
		typesToCellDesignerMap.put("Protein","PROTEIN");
		typesToCellDesignerMap.put("RNA","RNA");

		typesToCellDesignerMap.put("Metabolite","SIMPLE_MOLECULE");
		typesToCellDesignerMap.put("ChemicalEntity","SIMPLE_MOLECULE");
		typesToCellDesignerMap.put("Drug","DRUG");

		typesToCellDesignerMap.put("Complex","COMPLEX");
		typesToCellDesignerMap.put("DegradationProduct","DEGRADED");

		typesToCellDesignerMap.put("ExternalSignal","UNKNOWN");

		typesToCellDesignerMap.put("Conversion","STATE_TRANSITION");
		typesToCellDesignerMap.put("Degradation","STATE_TRANSITION");
		typesToCellDesignerMap.put("Transport","TRANSPORT");

		typesToCellDesignerMap.put("GeneExpression","TRANSLATION");
		typesToCellDesignerMap.put("ComplexFormation","HETERODIMER_ASSOCIATION");

		typesToCellDesignerMap.put("Inhibition","INHIBITION");
		typesToCellDesignerMap.put("Activation","CATALYSIS");
		// Set last, so getSBOMap fills the maps only once; getCellDesignerMap refills them
		// regardless of this flag.
		mapInitialized=true;
	}

	/**
	 * Fills both maps on first use and returns the SBO one.
	 */
	private static HashMap <String, String> getSBOMap (){
		if (!mapInitialized) initializeMaps();
		return typesToSBOMap;
	}


	/*
	 * CellDesigner map. It is not so easy to know what to put in each element, so it should not be taken as defaults */
	private static HashMap <String, String> getCellDesignerMap (){
		// Both maps are refilled on every call; each put writes the same key and value again, so
		// the contents stay the same between calls.
		initializeMaps();
		return typesToCellDesignerMap;
	}
	
	
	/**
	 * Keeps nothing from the editor; export goes through the static write method.
	 */
	public SBMLWriter(NetworkEditor networkEditor) {
	}


	/**
	 * Builds a fresh DOM Document through JAXP and fills it. A null release falls back to SBML
	 * level 2 version 1, and the release supplies the root namespace plus its level and version
	 * attributes. Species and reactions are taken from networkEditor.getModel(), and layout from
	 * the editor's graph.
	 */
	public static Document write(NetworkModel model, NetworkEditor networkEditor, Release v) throws Exception, ParserConfigurationException, DOMException  {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.newDocument();

		if (v==null)
			v=Release.SBML_LEVEL2_VERSION1;

		Element root = doc.createElementNS(v.getNamespace(), "sbml");
		root.setAttribute("version",""+v.getVersion());
		root.setAttribute("level",""+v.getLevel());
	
		// The celldesigner prefix is declared as a plain attribute on the root; elements that use
		// it are created with createElement, so the prefix is simply part of their tag name.
		if (exportToCellDesigner_){
			root.setAttribute("xmlns:celldesigner", "http://www.sbml.org/2001/ns/celldesigner");
		}
		
		doc.appendChild(root);

		
		writeNetwork (root,doc,networkEditor);
	return doc;
	}

	/**
	 * Builds the model element in a fixed order: CellDesigner annotation, compartment list,
	 * species list, then reactions. The model id is the first interaction network's name after
	 * validName, so at least one interaction network must exist.
	 */
	private static void writeNetwork(Element root, Document doc, NetworkEditor networkEditor) {

		NetworkModel m = networkEditor.getModel();

		Element sbmlModel = doc.createElement("model");
		sbmlModel.setAttribute("id", validName(m.InteractionNetworks().get(0).getName()));
		root.appendChild(sbmlModel);


		// Forced on here, so every element writer called below adds CellDesigner annotations and
		// alias references.
		exportToCellDesigner_ = true;
		if (exportToCellDesigner_){
			writeModelCellDesignerAnnotation (sbmlModel,doc,networkEditor);
		}
		
		Element listOfCompartments = doc.createElement("listOfCompartments");
		sbmlModel.appendChild(listOfCompartments);

		// One compartment of size 1, shared by all species.
		Element compartment = doc.createElement("compartment");
		listOfCompartments.appendChild(compartment);
		compartment.setAttribute("id", DEFAULT_COMPARTMENT_ID);
		compartment.setAttribute("size", "1");

		
		
		Element listOfSpecies = doc.createElement("listOfSpecies");
		sbmlModel.appendChild(listOfSpecies);

		// Every entity except CDS and Promoter becomes a species, in the model's iteration order.
		Iterator<Entity> it = m.Entitys().iterator();
		while (it.hasNext()){
			Entity en = it.next();
			if (!(en instanceof CDS)&&!(en instanceof Promoter))
				listOfSpecies.appendChild(writeEntity(doc, en));			
		}
		
		Element listOfReactions = doc.createElement("listOfReactions");
		sbmlModel.appendChild(listOfReactions);
		// Ordinary reactions come first; ComplexFormation reactions are left out here because each
		// complex gets its own formation reaction in the next loop.
		Iterator<Reaction> iterator = m.Reactions().iterator();
		while (iterator.hasNext()) {
			Reaction r = iterator.next();
			if (!(r instanceof ComplexFormation)) //ComplexFormations are written within the corresponding products (complexes). 
				listOfReactions.appendChild(writeReaction(doc, r));
		}
		
		//Export complex formations (from complexes' perspective)
		Iterator<Entity> entityIt = m.Entitys().iterator();
		// Second pass: one formation reaction per Complex entity, whether or not the model holds a
		// ComplexFormation for it.
		while (entityIt.hasNext()){
			Entity e = entityIt.next();
			if (e instanceof Complex)
				listOfReactions.appendChild(writeComplexReaction (doc, (Complex) e));
		}
			
	}


	/**
	 * Builds one species element: id from validName, the default compartment, then an optional
	 * name, sboTerm and count, followed by the CellDesigner annotation.
	 */
	private static Element writeEntity(Document doc,Entity e) {
		Element species = doc.createElement("species");
		species.setAttribute("id", validName(e.getName()));
		species.setAttribute("compartment", DEFAULT_COMPARTMENT_ID);
		
		// The name attribute is written only when label() differs from getName(); if label()
		// throws UnknownValueException, the raw name is written instead. For example, name
		// "p53_active" with label "p53 active" gives name="p53 active".
		try {
			String cdName = e.label();
			if (!cdName.equals(e.getName()))
				species.setAttribute("name", cdName );
		} catch (UnknownValueException e1) {
			species.setAttribute("name", e.getName() );
		}
		
		
		// sboTerm appears only when the type name has an SBO entry; other types get no attribute.
		String value = getSBOMap().get(e.isA().getName());
		if (value!=null)
			species.setAttribute("sboTerm", value);

		
		// Count defaults to 1 for entities that are neither ChemicalEntity nor GeneProduct. Only a
		// count above 1 is written, so count 3 gives count="3" while count 1 or 0 gives nothing.
		long count = 1;
		
		if (e instanceof ChemicalEntity){
			count = ((ChemicalEntity)e).count();
		} else if (e instanceof GeneProduct){
			count = ((GeneProduct)e).count();
		}
		if (count>1)
			species.setAttribute("count", String.valueOf(count));
		
		if (exportToCellDesigner_){
			species.appendChild(writeEntityCellDesignerAnnotation (doc, e));
		}
		
		
		return species;
	}


	/**
	 * Writes one reaction: the CellDesigner annotation first, then reversible, listOfReactants and
	 * listOfProducts. Reactants and products are referenced by validName of the entity name,
	 * matching the species ids from writeEntity.
	 */
	private static Element writeReaction(Document doc,Reaction r) {
		Element reaction = doc.createElement("reaction");
		reaction.setAttribute("id", validName(r.getName()));

		if (exportToCellDesigner_)
			reaction.appendChild(writeReactionCellDesignerAnnotation (doc, r));
		
		
		// reversible is true only for a Conversion that reports isReversible; every other reaction
		// kind is exported as irreversible.
		if (r instanceof Conversion && ((Conversion)r).isReversible())
				reaction.setAttribute("reversible", "true");
		else
			reaction.setAttribute("reversible", "false");
		Element list;

		list = doc.createElement("listOfReactants");
		reaction.appendChild(list);

		Iterator<IsReactantOf> it= r.IsReactantOf().iterator();
		Entity reactant=null;
		
		//Export each of the reactants
		while (it.hasNext()) {
			// The speciesReference is created before the Promoter check, but for a Promoter
			// reactant it is never appended, so promoters leave no entry in the reactant list.
			Element speciesRef = doc.createElement("speciesReference");
			IsReactantOf i = it.next();
			reactant = i.reactant();
			if (reactant instanceof Promoter)
				continue;
			list.appendChild(speciesRef);
			speciesRef.setAttribute("species", validName(reactant.getName()) );
			
			// Each reference carries an alias built as validName(name)+CDAliasSuffix, which
			// matches the speciesAlias id written in the model annotation.
			if (exportToCellDesigner_){
				Element  annotation= doc.createElement("annotation");
				speciesRef.appendChild(annotation);
				Element alias  = doc.createElement("celldesigner:alias");
				alias.setTextContent(validName(reactant.getName())+ CDAliasSuffix);
				annotation.appendChild(alias);
			}
		}

		// The product list is filled first and attached after the loop; it still lands after
		// listOfReactants, which was appended earlier. Products, unlike reactants, are not
		// filtered for promoters.
		list = doc.createElement("listOfProducts");
		Iterator<IsProductOf> productIt = r.IsProductOf().iterator();
		Entity product=null;
		//Export each of the products
		while (productIt.hasNext()) {
			Element speciesRef = doc.createElement("speciesReference");
			IsProductOf i = productIt.next();
			product=i.reactionProduct();
			speciesRef.setAttribute("species", validName(product.getName()) );
			list.appendChild(speciesRef);
			if (exportToCellDesigner_){
				Element  annotation= doc.createElement("annotation");
				speciesRef.appendChild(annotation);
				Element alias  = doc.createElement("celldesigner:alias");
				alias.setTextContent(validName(product.getName())+ CDAliasSuffix);
				annotation.appendChild(alias);
			}
		}
		reaction.appendChild(list);

		return reaction;
	}


	/**
	 * Builds a formation reaction for a complex from its IsPartOfComplex members rather than from
	 * a ComplexFormation reaction. The id is validName(complex name) plus "Formation", so complex
	 * "A:B" yields "A_BFormation". Members become reactants and the complex is the single product.
	 */
	private static Element writeComplexReaction(Document doc, Complex e) {
		Element reaction = doc.createElement("reaction");
		reaction.setAttribute("id", validName(e.getName())+"Formation");
		reaction.setAttribute("reversible", "false");

		
		// CellDesigner annotation: reaction type from the ComplexFormation map entry, a base
		// reactant for each member, and the complex as the base product.
		if (exportToCellDesigner_){
			Element  annotation= doc.createElement("annotation");
			reaction.appendChild(annotation);
			Element  reactionType  = doc.createElement("celldesigner:reactionType");
			reactionType.setTextContent(getCellDesignerMap().get("ComplexFormation"));
			annotation.appendChild(reactionType);
			Element  baseReactants  = doc.createElement("celldesigner:baseReactants");
			annotation.appendChild(baseReactants);
			Iterator<IsPartOfComplex> isPartOfComplexIt = e.IsPartOfComplex().iterator();
			while(isPartOfComplexIt.hasNext()){
				Element baseReactant = doc.createElement("celldesigner:baseReactant");
				Entity reactant = isPartOfComplexIt.next().entity();
				baseReactant.setAttribute("species",validName(reactant.getName()));
				baseReactant.setAttribute("alias",validName(reactant.getName())+CDAliasSuffix);
				baseReactants.appendChild(baseReactant);
			}
			Element  baseProducts  = doc.createElement("celldesigner:baseProducts");
			annotation.appendChild(baseProducts);
			Element baseProduct = doc.createElement("celldesigner:baseProduct");
			baseProduct.setAttribute("species",validName(e.getName()));
			baseProduct.setAttribute("alias",validName(e.getName())+CDAliasSuffix);
			baseProducts.appendChild(baseProduct);
			// Modifiers are gathered from every ComplexFormation that produces this complex;
			// regulations on other producing reactions are skipped.
			Iterator<IsProductOf> isProductOfIt = e.IsProductOf().iterator();
			
			Reaction formationReaction=null;
			Regulation regulator=null;
			Element listOfModification=null;
			
			while(isProductOfIt.hasNext()){
				formationReaction=isProductOfIt.next().reaction();
				if (!(formationReaction instanceof ComplexFormation))
					continue;
				Iterator<Regulation> regulators = formationReaction.Regulation().iterator();
				while(regulators.hasNext()){
					regulator=regulators.next();
					// listOfModification is created on the first regulator, so a complex with no
					// regulated formation gets no such element.
					if (listOfModification==null){ 
						listOfModification=  doc.createElement("celldesigner:listOfModification");
						annotation.appendChild(listOfModification);
					}
					Element modification = doc.createElement("celldesigner:modification");
					listOfModification.appendChild(modification);
					modification.setAttribute("modifiers", validName(regulator.entity().getName()));
					modification.setAttribute("aliases", validName(regulator.entity().getName())+CDAliasSuffix);
					modification.setAttribute("targetLineIndex", "-1,0");
					// An Activation gives CATALYSIS on a Conversion and PHYSICAL_STIMULATION
					// otherwise; any other regulation uses the CellDesigner entry for its type
					// name, so Inhibition gives INHIBITION.
					if (regulator instanceof Activation)
						if (formationReaction instanceof Conversion)
							modification.setAttribute("type", "CATALYSIS");
						else
							modification.setAttribute("type", "PHYSICAL_STIMULATION");
					else // We assume Inhibition if it's not ACtivation
						modification.setAttribute("type", getCellDesignerMap().get(regulator.isA().getName()));					
				}
			}
			// Fixed edit points of 0.5,0.5 with all line counts set to zero.
			Element editPoints = doc.createElement("celldesigner:editPoints");
			annotation.appendChild(editPoints);
			editPoints.setAttribute("num0", "0");
			editPoints.setAttribute("num1", "0");
			editPoints.setAttribute("num2", "0");
			editPoints.setAttribute("tShapeIndex","0");
			editPoints.setTextContent("0.5,0.5");
		}

		Element listOfReactants = doc.createElement("listOfReactants");
		reaction.appendChild(listOfReactants);
		Iterator<IsPartOfComplex> isPartOfComplexIt = e.IsPartOfComplex().iterator();
		while (isPartOfComplexIt.hasNext()){
			Element speciesRef = doc.createElement("speciesReference");
			listOfReactants.appendChild(speciesRef);
			Entity reactant = isPartOfComplexIt.next().entity();
			// A Promoter member is replaced by the gene of its first HasPromoter link, so the
			// reference names a gene species; HasPromoter must then hold at least one link.
			if (reactant instanceof Promoter) reactant = ((Promoter)reactant).HasPromoter().get(0).gene();
			speciesRef.setAttribute("species", validName(reactant.getName()));
			if (exportToCellDesigner_){
				Element  annotation= doc.createElement("annotation");
				speciesRef.appendChild(annotation);
				Element alias  = doc.createElement("celldesigner:alias");
				alias.setTextContent(validName(reactant.getName())+ CDAliasSuffix);
				annotation.appendChild(alias);
			}
		}

		// A single product reference: the complex itself.
		Element listOfProducts = doc.createElement("listOfProducts");
		reaction.appendChild(listOfProducts);
		Element speciesRef = doc.createElement("speciesReference");
		listOfProducts.appendChild(speciesRef);
		speciesRef.setAttribute("species", validName(e.getName()));

		if (exportToCellDesigner_){
			Element  annotation= doc.createElement("annotation");
			speciesRef.appendChild(annotation);
			Element alias  = doc.createElement("celldesigner:alias");
			alias.setTextContent(validName(e.getName())+ CDAliasSuffix);
			annotation.appendChild(alias);
		}
		
		
		return reaction;
	}
	
	
	/**
	 * Writes the model-level CellDesigner annotation in three passes over the entities: complex
	 * aliases, then aliases for the other species, then protein, gene and RNA definitions.
	 * Positions and sizes come from the editor graph's cell bounds.
	 */
	private static void writeModelCellDesignerAnnotation(Element model, Document doc, NetworkEditor networkEditor) {

		Element  annotation= doc.createElement("annotation");
		model.appendChild(annotation);
		Element modelVersion = doc.createElement("celldesigner:modelVersion");
		modelVersion.setTextContent("4.0");
		annotation.appendChild(modelVersion);
		
		//Model dimension
		Dimension maxDimension= networkEditor.getGraph().getPreferredScrollableViewportSize();
		// Canvas size is computed per axis as max(viewport, minimum): a 450x700 viewport gives
		// sizeX 600 and sizeY 700.
		Element modelDisplay=doc.createElement("celldesigner:modelDisplay");
		modelDisplay.setAttribute("sizeX",Math.max(maxDimension.width, minCDDocumentDimension.width)+"");
		modelDisplay.setAttribute("sizeY",Math.max(maxDimension.height, minCDDocumentDimension.height)+"");
		annotation.appendChild(modelDisplay);
		
		Element listOfComplexSpeciesAliases=doc.createElement("celldesigner:listOfComplexSpeciesAliases");
		annotation.appendChild(listOfComplexSpeciesAliases);
		Iterator<Entity> entitiesIt = networkEditor.getModel().Entitys().iterator();
		Entity entity;
		Rectangle2D entityRect=null;
		
		while (entitiesIt.hasNext()){
			entity = entitiesIt.next();
			if (!(entity instanceof Complex)) continue;
			Element complexSpeciesAlias = doc.createElement("celldesigner:complexSpeciesAlias");
			complexSpeciesAlias.setAttribute("id", validName(entity.getName()) + CDAliasSuffix);
			complexSpeciesAlias.setAttribute("species", validName(entity.getName()) );
			listOfComplexSpeciesAliases.appendChild(complexSpeciesAlias);
			Element activity = doc.createElement("celldesigner:activity");
			activity.setTextContent("inactive");
			complexSpeciesAlias.appendChild(activity);
			// Bounds come from this entity's graph cell; x and y keep the graph position, while
			// width and height may be replaced by defaults in getBoundsForCellDesigner.
			entityRect= networkEditor.getGraph().getCellBounds(networkEditor.getGraph().getCell(entity));
			Element bounds = doc.createElement("celldesigner:bounds");
			bounds.setAttribute("x", entityRect.getX()+"");
			bounds.setAttribute("y", entityRect.getY()+"");
			Dimension entityBounds = getBoundsForCellDesigner((int)entityRect.getWidth(), (int)entityRect.getHeight(), entity);
			bounds.setAttribute("w", entityBounds.width+"");
			bounds.setAttribute("h", entityBounds.height+"");
			complexSpeciesAlias.appendChild(bounds);
			Element view = doc.createElement("celldesigner:view");
			view.setAttribute("state", "usual");
			complexSpeciesAlias.appendChild(view);
		}
		
		Element listOfSpeciesAliases=doc.createElement("celldesigner:listOfSpeciesAliases");
		annotation.appendChild(listOfSpeciesAliases);
		entitiesIt = networkEditor.getModel().Entitys().iterator();
		
		while (entitiesIt.hasNext()){
			entity = entitiesIt.next();
			// Same skip rule as the species list, plus Complex, whose aliases were written above;
			// each remaining entity gets one speciesAlias.
			if (entity instanceof CDS || entity instanceof Promoter || entity instanceof Complex) continue;
			Element speciesAlias = doc.createElement("celldesigner:speciesAlias");
			speciesAlias.setAttribute("id", validName(entity.getName()) + CDAliasSuffix);
			speciesAlias.setAttribute("species", validName(entity.getName()) );
			listOfSpeciesAliases.appendChild(speciesAlias);
			Element activity = doc.createElement("celldesigner:activity");
			activity.setTextContent("inactive");
			speciesAlias.appendChild(activity);
			entityRect= networkEditor.getGraph().getCellBounds(networkEditor.getGraph().getCell(entity));
			Element bounds = doc.createElement("celldesigner:bounds");
			bounds.setAttribute("x", entityRect.getX()+"");
			bounds.setAttribute("y", entityRect.getY()+"");
			Dimension entityBounds = getBoundsForCellDesigner((int)entityRect.getWidth(), (int)entityRect.getHeight(), entity);
			bounds.setAttribute("w", entityBounds.width+"");
			bounds.setAttribute("h", entityBounds.height+"");
			speciesAlias.appendChild(bounds);
			Element view = doc.createElement("celldesigner:view");
			view.setAttribute("state", "usual");
			speciesAlias.appendChild(view);
		}
		
		Element listOfProteins=doc.createElement("celldesigner:listOfProteins");
		annotation.appendChild(listOfProteins);
		Element listOfGenes=doc.createElement("celldesigner:listOfGenes");
		annotation.appendChild(listOfGenes);
		Element listOfRNAs=doc.createElement("celldesigner:listOfRNAs");
		annotation.appendChild(listOfRNAs);
		entitiesIt = networkEditor.getModel().Entitys().iterator();
		
		// Instance checks run Protein, Gene, RNA in that order and the first match wins; other
		// entities get no definition element here.
		while (entitiesIt.hasNext()){
			entity = entitiesIt.next();
			Element speciesElement = null;
			if (entity instanceof Protein){
				speciesElement = doc.createElement("celldesigner:protein"); 
				speciesElement.setAttribute("type", "GENERIC");
				speciesElement.setAttribute("id", validName(entity.getName()) + CDProteinSuffix);
			    listOfProteins.appendChild(speciesElement);
			}else if (entity instanceof Gene) {
				speciesElement = doc.createElement("celldesigner:gene");
				speciesElement.setAttribute("type", "GENE");
				speciesElement.setAttribute("id", validName(entity.getName()) + CDGeneSuffix);
			    listOfGenes.appendChild(speciesElement);
			} else if (entity instanceof RNA) {
				speciesElement = doc.createElement("celldesigner:RNA");
				speciesElement.setAttribute("id", validName(entity.getName()) + CDRnaSuffix);
				speciesElement.setAttribute("type", "RNA");
			    listOfRNAs.appendChild(speciesElement);
			}
			
			// The name is the label when available, else the raw name; the id carries the suffix
			// that each species' speciesIdentity refers to.
			if (speciesElement!=null)
				try {
					speciesElement.setAttribute("name", entity.label());
				} catch (UnknownValueException e) {
					speciesElement.setAttribute("name", entity.getName());
				}
			
		}
	}


	/**
	 * Builds a species' annotation: position inside the compartment, an identity reference, its
	 * CellDesigner class and, for counts above 1, a homodimer state.
	 */
	private static Element writeEntityCellDesignerAnnotation(Document doc, Entity e) {

		Element  annotation= doc.createElement("annotation");
		
		Element  positionToCompartment  = doc.createElement("celldesigner:positionToCompartment");
		positionToCompartment.setTextContent("inside");
		annotation.appendChild(positionToCompartment);
		Element  speciesIdentity  = doc.createElement("celldesigner:speciesIdentity");
		annotation.appendChild(speciesIdentity);
		Element  reference=null;
		// Protein, gene and RNA species point to the definition ids in the model annotation
		// through the matching suffix; any other species carries its unmodified name instead.
		if (e instanceof Protein){
			reference  = doc.createElement("celldesigner:proteinReference");
			reference.setTextContent(validName(e.getName())+CDProteinSuffix);
		} else if (e instanceof Gene){
			reference  = doc.createElement("celldesigner:geneReference");
			reference.setTextContent(validName(e.getName())+CDGeneSuffix);
		} else if (e instanceof RNA){
			reference  = doc.createElement("celldesigner:rnaReference");
			reference.setTextContent(validName(e.getName())+CDRnaSuffix);
		} else {
			reference = doc.createElement("celldesigner:name");
			reference.setTextContent(e.getName());			
		}
		speciesIdentity.appendChild(reference);
		Element classElement  = doc.createElement("celldesigner:class");
		// Class text comes from the CellDesigner map through the type name, so a Metabolite gives
		// SIMPLE_MOLECULE.
		classElement.setTextContent(getCellDesignerMap().get(e.isA().getName()));
		speciesIdentity.appendChild(classElement);
		
		long count = 1;
		
		if (e instanceof ChemicalEntity){
			count = ((ChemicalEntity)e).count();
		} else if (e instanceof GeneProduct){
			count = ((GeneProduct)e).count();
		}
		// Same count rule as in writeEntity; the count is cast to int for the homodimer text, so
		// count 2 gives homodimer 2.
		if (count>1){
			Element state	 = doc.createElement("celldesigner:state");
			speciesIdentity.appendChild(state);
			Element homodimer	 = doc.createElement("celldesigner:homodimer");
			state.appendChild(homodimer);
			homodimer.setTextContent(""+(int)count);
		}

		
		return annotation;
	}
	
	
	/**
	 * Reaction annotation: type from the reaction's type name, base reactants (promoters skipped,
	 * as in writeReaction), base products, and one modification per regulation.
	 */
	private static Element writeReactionCellDesignerAnnotation(Document doc, Reaction r) {

		Element  annotation= doc.createElement("annotation");
		Element  reactionType  = doc.createElement("celldesigner:reactionType");
		reactionType.setTextContent(getCellDesignerMap().get(r.isA().getName()));
		annotation.appendChild(reactionType);
		Element  baseReactants  = doc.createElement("celldesigner:baseReactants");
		annotation.appendChild(baseReactants);
		Iterator<IsReactantOf> isReactantOfIt = r.IsReactantOf().iterator();
		while(isReactantOfIt.hasNext()){
			Element baseReactant = doc.createElement("celldesigner:baseReactant");
			Entity reactant = isReactantOfIt.next().reactant();
			if (reactant instanceof Promoter) continue;
			baseReactant.setAttribute("species",validName(reactant.getName()));
			baseReactant.setAttribute("alias",validName(reactant.getName())+CDAliasSuffix);
			baseReactants.appendChild(baseReactant);
		}
		Element  baseProducts  = doc.createElement("celldesigner:baseProducts");
		annotation.appendChild(baseProducts);
		Iterator<IsProductOf> isProductOfIt = r.IsProductOf().iterator();
		while(isProductOfIt.hasNext()){
			Element baseProduct = doc.createElement("celldesigner:baseProduct");
			Entity product = isProductOfIt.next().reactionProduct();
			baseProduct.setAttribute("species",validName(product.getName()));
			baseProduct.setAttribute("alias",validName(product.getName())+CDAliasSuffix);
			baseProducts.appendChild(baseProduct);
		}
		// listOfModification is added only when the reaction has at least one regulation.
		if (r.Regulation().size()>0){
			Element listOfModification = doc.createElement("celldesigner:listOfModification");
			annotation.appendChild(listOfModification);
			Iterator<Regulation> regulation = r.Regulation().iterator();
			while(regulation.hasNext()){
				Regulation regulator = regulation.next();
				Element modification = doc.createElement("celldesigner:modification");
				listOfModification.appendChild(modification);
				modification.setAttribute("modifiers", validName(regulator.entity().getName()));
				modification.setAttribute("aliases", validName(regulator.entity().getName())+CDAliasSuffix);
				modification.setAttribute("targetLineIndex", "-1,0");
				// Same type rule as in writeComplexReaction, decided here by whether this reaction
				// is a Conversion.
				if (regulator instanceof Activation)
					if (r instanceof Conversion)
						modification.setAttribute("type", "CATALYSIS");
					else
						modification.setAttribute("type", "PHYSICAL_STIMULATION");				
				else // We assume Inhibition if it's not ACtivation
					modification.setAttribute("type", getCellDesignerMap().get(regulator.isA().getName()));					
			}
		}
		
		return annotation;
	}

	
	/**
	 * Returns the size written into CellDesigner bounds. With defaults on, known types get fixed
	 * sizes, checked in the order RNA, Protein, Drug, Gene, Complex, then Metabolite or
	 * ChemicalEntity. Any other entity, or any entity when defaults are off, keeps the width and
	 * height passed in; callers truncate these from the graph bounds, so 79.6 by 30.2 becomes 79
	 * by 30.
	 */
	private static Dimension getBoundsForCellDesigner(int width, int height, Entity entity) {
		
		if (useCellDesignerGraphicsDefault) {
			if (entity instanceof RNA){
				return defaultRNADimension;
			}
			if (entity instanceof Protein){
				return new Dimension (80,40); 
			}
			if (entity instanceof Drug){
				return new Dimension (80,30); 
			}
			if (entity instanceof Gene){
				return new Dimension (70,25); 
			}
			if (entity instanceof Complex){
				return new Dimension (80,20); 
			}
			if (entity instanceof Metabolite || entity instanceof ChemicalEntity){
				return new Dimension (70,25); 
			}
		}
		return new Dimension(width,height);
	}
	
	
	/** Replaces all characters that are not alphanumeric or '_' by an '_' */
	public static String validName(String s){
		// Each character is replaced one for one, so length is unchanged and "IL-6 receptor"
		// becomes "IL_6_receptor". Non-ASCII letters such as é are replaced too, since the class
		// lists only a-z, A-Z and 0-9; a null input throws NullPointerException.
		return s.replaceAll("[^_a-zA-Z0-9]", "_");
	}
	
	
}
