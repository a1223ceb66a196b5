/*
 * Exercises NetworkEditor and its NetworkGraph on a live NetworkModel. Entities are made in the
 * model and then placed on the graph. Reactions are made by firing ConversionTool with drag
 * events, as the marquee handler would. The tests then check that model and cells still agree
 * after deletion, moving, save and load, a failed load, SBML export and painting. The shown()
 * snapshot of cell positions and reaction edges by name is the yardstick compared before and after
 * a change.
 */
package norvitra.network.grapheditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import arom.kr.model.AMInstance;
import norvitra.network.NetworkModel;
import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.EdgeCreatorToolEvent;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.grapheditor.gui.ReactionEdgeView;
import norvitra.network.model.Complex;
import norvitra.network.model.Conversion;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.sbml.Release;
import norvitra.network.sbml.SBMLWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexView;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class NetworkEditorTest {

	private NetworkModel model;
	private NetworkEditor editor;
	private NetworkGraph graph;

	/**
	 * Every test gets a new model, network, editor and graph, so gene and metabolite names can be
	 * reused.
	 */
	@BeforeEach
	void joinEditorToModel() throws Exception {
		// As the program joins them.
		model = new NetworkModel();
		InteractionNetwork network = model.createInteractionNetwork("net");
		editor = new NetworkEditor(network, model);
		graph = editor.getGraph();
	}

	/** As GeneTool makes and shows a gene with product id "lac". */
	private Gene gene(Point at) {
		// The expression reaction is later found as "Expression_lac_GENE_P_lac", built from the
		// gene name and the promoter id given here.
		Gene gene = model.createGene(editor.getNetwork(), "lac_GENE", "lac_GENE", "lac_CDS", "lac_CDS",
				"lac", "lac", Protein.class, new String[] {"P_lac"}, null, null, true);
		// The cell is placed at the given point; the helpers always pass null as the third
		// argument.
		editor.addEntity(gene, at, null);
		return gene;
	}

	private RegulatingEntity metabolite(String name, Point at) {
		RegulatingEntity e = model.createRegulatingEntity(editor.getNetwork(), name, Metabolite.class);
		editor.addEntity(e, at, null);
		return e;
	}

	/**
	 * The first child of an entity's cell is taken as its port. getMapping with false only returns
	 * a view that already exists and does not create one.
	 */
	private PortView port(AMInstance e) {
		return (PortView) graph.getGraphLayoutCache().getMapping(graph.getCell(e).getFirstChild(), false);
	}

	/** A drag from e's port onto the conversion's, released over near's port, as NGMarqueeHandler fires it. */
	private void dropOnConversion(RegulatingEntity e, Conversion conversion, RegulatingEntity near) {
		// Event points are in screen coordinates, so graph locations go through toScreen. Which
		// port near names decides which end of the conversion e joins.
		new ConversionTool(editor).actionPerformed(new EdgeCreatorToolEvent(graph.getMarqueeHandler(),
				graph.toScreen(port(e).getLocation()), graph.toScreen(port(near).getLocation()), port(e), port(conversion)));
	}

	/** A drag from a's port to b's, fired as NGMarqueeHandler fires it on release. */
	private Conversion drawConversion(RegulatingEntity a, RegulatingEntity b) {
		PortView from = port(a), to = port(b);
		ConversionTool tool = new ConversionTool(editor);
		// Checking canConnect first makes a refused link fail here, instead of as a null
		// conversion returned below.
		assertTrue(graph.canConnect((DefaultPort) from.getCell(), (DefaultPort) to.getCell(), null, tool));
		tool.actionPerformed(new EdgeCreatorToolEvent(graph.getMarqueeHandler(),
				graph.toScreen(from.getLocation()), graph.toScreen(to.getLocation()), from, to));
		// The tool names the conversion from its two ends, so A and B give "Conversion_A_B".
		return model.getConversion("Conversion_" + a.getName() + "_" + b.getName());
	}

	/** Gene lac, metabolite M, and a conversion lac -> M. */
	private void smallNetwork() {
		Gene gene = gene(new Point(200, 100));
		drawConversion(gene.getGeneProduct(), metabolite("M", new Point(400, 300)));
	}

	/** Each entity's cell position and each reaction's edge, by name. */
	private Map<String, Object> shown() {
		// Entities map to a Point and reactions to a Boolean. A reaction whose edge is gone
		// therefore reads false and is not simply missing from the map.
		Map<String, Object> state = new TreeMap<String, Object>();
		for (Entity e : model.Entitys())
			state.put(e.getName(), graph.getCellBounds(graph.getCell(e)).getBounds().getLocation());
		for (Reaction r : model.Reactions())
			state.put(r.getName(), graph.getCell(r) != null);
		return state;
	}

	@Test
	void geneIsShownWithItsCdsProductAndPromoterCells() {
		Gene gene = gene(new Point(200, 100));
		// The CDS, the gene product and the promoter are all child cells of the gene's cell.
		DefaultGraphCell geneCell = graph.getCell(gene);
		assertSame(geneCell, graph.getCell(gene.getCDS()).getParent());
		assertSame(geneCell, graph.getCell(gene.getGeneProduct()).getParent());
		assertSame(geneCell, graph.getCell(model.getPromoter("P_lac")).getParent());
		assertNotNull(graph.getCell(model.getGeneExpression("Expression_lac_GENE_P_lac")));
	}

	@Test
	void conversionDrawnBetweenPortsMakesReactionAndEdge() {
		RegulatingEntity a = metabolite("A", new Point(100, 300));
		RegulatingEntity b = metabolite("B", new Point(300, 300));
		Conversion c = drawConversion(a, b);
		// A drawn conversion has exactly the two ends, so the first reactant and the first product
		// are the dragged entities.
		assertEquals(a, c.IsReactantOf().get(0).reactant());
		assertEquals(b, c.IsProductOf().get(0).reactionProduct());
		DefaultEdge edge = (DefaultEdge) graph.getCell(c);
		// The edge joins the entities' ports, not the entity cells themselves.
		assertSame(port(a).getCell(), edge.getSource());
		assertSame(port(b).getCell(), edge.getTarget());
	}

	@Test
	void deletingSelectedGeneRemovesItsPartsAndReactions() {
		smallNetwork();
		graph.setSelectionCell(graph.getCell(model.getGene("lac_GENE")));
		// Uses the graph's own delete action on the selection instead of calling the model
		// directly.
		graph.getActionMap().get("deleteSelection").actionPerformed(new ActionEvent(graph, 0, "delete"));

		Entity m = model.getEntity("M");
		// Deleting the gene takes with it its CDS, product and promoter, the expression reaction
		// and the conversion from lac. Only M is left.
		assertEquals(Set.of(m), new HashSet<Entity>(model.Entitys()));
		assertEquals(Set.of(), new HashSet<Reaction>(model.Reactions()));
		Set<Object> shown = new HashSet<Object>();
		// getAll also returns ports, so ports are skipped and only entity and reaction cells are
		// compared.
		for (Object cell : DefaultGraphModel.getAll(graph.getModel()))
			if (!(cell instanceof DefaultPort))
				shown.add(((DefaultGraphCell) cell).getUserObject());
		assertEquals(Set.of(m), shown);
	}

	@Test
	void saveThenLoadRestoresEntitiesReactionsAndPositions() throws Exception {
		smallNetwork();
		Map<String, Object> saved = shown();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The network is saved into memory, so the same bytes can be loaded later.
		editor.save(new DataOutputStream(bytes));
		// Changes after the save, which the load must undo.
		metabolite("Extra", new Point(500, 500));
		graph.setSelectionCell(graph.getCell(model.getGene("lac_GENE")));
		// The next assertion proves the gene really moved, so the restore check below is not
		// passing trivially.
		graph.getActionMap().get("moveDown").actionPerformed(new ActionEvent(graph, 0, "down"));
		assertNotEquals(saved.get("lac_GENE"), shown().get("lac_GENE"));

		// The load replaces the extra metabolite and the moved position with the saved state.
		editor.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

		assertEquals(saved, shown());
		// After the load the editor works on the model's first network, the one read back from the
		// bytes.
		assertSame(model.InteractionNetworks().get(0), editor.getNetwork());
	}

	@Test
	void saveThenLoadRestoresASecondReactantBranch() throws Exception {
		RegulatingEntity glucose = metabolite("Glucose", new Point(100, 100));
		RegulatingEntity galactose = metabolite("Galactose", new Point(400, 100));
		RegulatingEntity ethanol = metabolite("Ethanol", new Point(100, 300));
		Conversion conversion = drawConversion(glucose, galactose);
		// Dropped near glucose's end, ethanol becomes a second reactant and gets its own branch
		// edge.
		dropOnConversion(ethanol, conversion, glucose);
		Map<String, Object> saved = shown();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		editor.save(new DataOutputStream(bytes));

		// Views of one insert are made in no fixed order, so one load may not meet the fault.
		for (int i = 0; i < 5; i++) {
			// Every round loads the same saved bytes into the editor again.
			editor.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

			assertEquals(saved, shown());
			conversion = model.getConversion("Conversion_Glucose_Galactose");
			// Reactant order survives the load: Glucose first, then Ethanol.
			assertEquals(List.of(glucose.getName(), ethanol.getName()), List.of(conversion.IsReactantOf().get(0)
					.reactant().getName(), conversion.IsReactantOf().get(1).reactant().getName()));
			ReactionEdge reactionEdge = (ReactionEdge) graph.getCell(conversion);
			ReactionEdgeView view = (ReactionEdgeView) graph.getGraphLayoutCache().getMapping(reactionEdge, false);
			// The branch is the reaction edge's first input edge, which belongs to ethanol as the
			// next assertion checks.
			EdgeView branch = (EdgeView) graph.getGraphLayoutCache().getMapping(reactionEdge.getInputEdges().get(0), false);
			assertSame(graph.getCell(model.getEntity("Ethanol")).getFirstChild(), ((DefaultEdge) branch.getCell()).getSource());
			// The branch must end exactly at the reaction edge's input point, where the inputs
			// meet the main edge.
			assertEquals(view.getInputPoint(), branch.getPoint(branch.getPointCount() - 1));
		}
	}

	@Test
	void halvesOfAConversionWhoseInputAndOutputPointsMeet() {
		RegulatingEntity a = metabolite("A", new Point(100, 100)), b = metabolite("B", new Point(100, 300));
		RegulatingEntity c = metabolite("C", new Point(400, 100)), d = metabolite("D", new Point(400, 300));
		Conversion ac = drawConversion(a, c);
		// B dropped near the start becomes a reactant, D near the end a product.
		dropOnConversion(b, ac, a);
		dropOnConversion(d, ac, c);
		// The conversion's port lies inside its edge, so the port's parent view is the
		// ReactionEdgeView.
		ReactionEdgeView view = (ReactionEdgeView) port(ac).getParentView();
		// The output point dragged onto the input point.
		List<Object> points = new ArrayList<Object>(GraphConstants.getPoints(view.getAllAttributes()));
		points.set(view.getOutputPointIndex(), view.getInputPoint());
		AttributeMap attributes = new AttributeMap();
		GraphConstants.setPoints(attributes, points);
		// The edit goes through the layout cache, so the view picks up the changed points.
		graph.getGraphLayoutCache().edit(Map.of(view.getCell(), attributes));
		assertEquals(view.getInputPoint(), view.getOutputPoint());
		// Both halves, -1 and 1, must still yield a shape when the two points coincide.
		assertNotNull(view.getPartialShape(-1));
		assertNotNull(view.getPartialShape(1));
	}

	@Test
	void sbmlOfTheNetworkHasSpeciesAndReactions() throws Exception {
		smallNetwork();
		// write returns a DOM document, and its root element is searched below.
		Element sbml = SBMLWriter.write(model, editor, Release.SBML_LEVEL2_VERSION1).getDocumentElement();
		// Only the gene, its product lac and M become species; the CDS and the promoter do not.
		assertEquals(Set.of("lac_GENE", "lac", "M"), byId(sbml, "species").keySet());
		Map<String, Element> reactions = byId(sbml, "reaction");
		// The two reactions are the gene's expression and the drawn conversion.
		assertEquals(Set.of("Expression_lac_GENE_P_lac", "Conversion_lac_M"), reactions.keySet());
		assertEquals("lac", species(reactions.get("Conversion_lac_M"), "listOfReactants"));
		assertEquals("M", species(reactions.get("Conversion_lac_M"), "listOfProducts"));
	}

	@Test
	void sbmlReferencesMatchTheSanitizedIds() throws Exception {
		// Names as a user may type them, with characters that an SBML id cannot hold.
		RegulatingEntity a = metabolite("A:1", new Point(100, 300)), b = metabolite("B 2", new Point(300, 300));
		Conversion conversion = drawConversion(a, b);
		Gene gene = model.createGene(editor.getNetwork(), "g.1_GENE", "g.1_GENE", "g.1_CDS", "g.1_CDS",
				"g.1", "g.1", Protein.class, new String[] {"P_g.1"}, null, null, true);
		editor.addEntity(gene, new Point(200, 100), null);
		RegulatingEntity rna = model.createRegulatingEntity(editor.getNetwork(), "r#4", RNA.class);
		editor.addEntity(rna, new Point(500, 100), null);
		// As ComplexTool, ActivationTool and InhibitionTool do.
		Complex complex = model.createComplex(editor.getNetwork(), "Complex_A:1_B 2", List.of(a, b));
		// These are added straight to the graph, as the tools do, rather than through
		// editor.addEntity.
		graph.addEntity(complex, null, null);
		graph.addRegulation(model.createActivation(gene.getGeneProduct(), conversion), null);
		// The inhibition targets the complex's formation reaction, which is the reaction of its
		// first product link.
		graph.addRegulation(model.createInhibition(rna, complex.IsProductOf().get(0).reaction()), null);

		Element sbml = SBMLWriter.write(model, editor, Release.SBML_LEVEL2_VERSION4).getDocumentElement();
		// Every id referred to is defined; an alias reference must name an alias.
		Set<String> ids = new HashSet<String>(), refs = new TreeSet<String>();
		NodeList all = sbml.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (e.hasAttribute("id"))
				ids.add((e.getTagName().endsWith("peciesAlias") ? "alias " : "") + e.getAttribute("id"));
			// References in "alias" and "aliases" attributes are prefixed, while those in
			// "species" and "modifiers" are plain ids.
			for (String attribute : new String[] {"species", "modifiers", "alias", "aliases"})
				if (e.hasAttribute(attribute))
					refs.add((attribute.startsWith("alias") ? "alias " : "") + e.getAttribute(attribute));
			// These references sit in element text, not in an attribute.
			if (e.getTagName().equals("celldesigner:alias"))
				refs.add("alias " + e.getTextContent());
			if (e.getTagName().matches("celldesigner:(protein|gene|rna)Reference"))
				refs.add(e.getTextContent());
		}
		// Whatever is left names an id that no element defines. refs is a TreeSet, so a failure
		// lists these ids sorted.
		refs.removeAll(ids);
		assertEquals(Set.of(), refs);
	}

	/**
	 * Maps each element with the given tag by its id attribute; if two elements share an id, the
	 * later one wins.
	 */
	private static Map<String, Element> byId(Element root, String tag) {
		Map<String, Element> elements = new HashMap<String, Element>();
		NodeList nodes = root.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++)
			elements.put(((Element) nodes.item(i)).getAttribute("id"), (Element) nodes.item(i));
		return elements;
	}

	/**
	 * Returns the species of the first speciesReference in the reaction's first list with that
	 * tag. A missing list fails with a NullPointerException.
	 */
	private static String species(Element reaction, String list) {
		Element l = (Element) reaction.getElementsByTagName(list).item(0);
		return ((Element) l.getElementsByTagName("speciesReference").item(0)).getAttribute("species");
	}

	@Test
	void loadOfAStreamThatIsNoModelRestoresThePreviousNetwork() throws Exception {
		smallNetwork();
		// The first run uses the editor's normal save.
		loadOfNoModelRestores();
		// Again where the backup cannot be written.
		editor = new NetworkEditor(editor.getNetwork(), model) {
			@Override
			public void save(DataOutputStream out) throws IOException {
				throw new IOException("disk full");
			}
		};
		// The new editor has its own graph, which shown() must read.
		graph = editor.getGraph();
		loadOfNoModelRestores();
	}

	private void loadOfNoModelRestores() throws Exception {
		Map<String, Object> before = shown();
		// A lambda cannot change a local int, so the count is kept in an AtomicInteger.
		AtomicInteger closed = new AtomicInteger();
		// The error dialog is modal; close it once it shows.
		Timer closer = new Timer(100, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
					closed.incrementAndGet();
				}
		});
		closer.start();
		try {
			// These bytes are not a saved model, so load fails and shows its modal error dialog
			// until the timer closes it.
			editor.load(new DataInputStream(new ByteArrayInputStream("not a model".getBytes("UTF-8"))));
		} finally {
			// The timer is stopped in finally, so it cannot close dialogs in later tests if load
			// throws.
			closer.stop();
		}
		// Exactly one error dialog must appear, and the network shown must be unchanged.
		assertEquals(1, closed.get());
		assertEquals(before, shown());
	}

	@Test
	void stackedMetaboliteWithGradientFillsItsTopEllipse() {
		RegulatingEntity m = metabolite("M", new Point(200, 200));
		// As SetCountAction sets count 2.
		model.setCount(m, 2);
		// The graph is brought in line with the new count, as the action does after changing it.
		graph.updateMultimer(m, 1);
		DefaultGraphCell cell = graph.getCell(m);
		Map<Object, Object> attr = new HashMap<Object, Object>();
		GraphConstants.setGradientColor(attr, Color.WHITE);
		// Sets the gradient colour through the layout cache, so the view's renderer sees it.
		graph.getGraphLayoutCache().edit(Map.of(cell, attr), null, null, null);
		VertexView view = (VertexView) graph.getGraphLayoutCache().getMapping(cell, false);
		// The renderer is sized to the view's bounds, so it paints at the cell's real size.
		Component c = view.getRendererComponent(graph, false, false, false);
		c.setBounds(view.getBounds().getBounds());
		// An ARGB image starts fully transparent, so any pixel with alpha 255 was painted.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.getGraphics();
		c.paint(g);
		g.dispose();
		// A point of the top ellipse left of the bottom one, which starts 5 px further right.
		assertEquals(255, image.getRGB(3, c.getHeight() / 2) >>> 24);
	}
}
