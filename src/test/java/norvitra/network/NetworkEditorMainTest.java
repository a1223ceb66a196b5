/*
 * Tests the editor and window that NetworkEditorMain builds, on a fresh network for each test,
 * through the same tool box, popup and parameter dialogs a user reaches. Each test first creates
 * model instances and their cells on the event thread. It then fires tools or popup actions and
 * checks both the model and the graph's cell views. Actions that open a modal dialog are started
 * with invokeLater; confirm then polls for the HParametersDialog, fills it by component name and
 * presses OK. The helpers at the end find components, ports, tools and offered actions by type.
 */
package norvitra.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import helix.util.ui.HParametersDialog;

import norvitra.core.ui.swing.RadioAction;
import norvitra.network.grapheditor.NetworkGraph;
import norvitra.network.grapheditor.actions.ActivationTool;
import norvitra.network.grapheditor.actions.AddOrRemovePointToEdgeAction;
import norvitra.network.grapheditor.actions.AddPromoterToGeneAction;
import norvitra.network.grapheditor.actions.CatalysisTool;
import norvitra.network.grapheditor.actions.ComplexTool;
import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.grapheditor.actions.DeleteSelectedAction;
import norvitra.network.grapheditor.actions.EdgeCreatorToolEvent;
import norvitra.network.grapheditor.actions.EditEntityLabelAction;
import norvitra.network.grapheditor.actions.GeneTool;
import norvitra.network.grapheditor.actions.InhibitionTool;
import norvitra.network.grapheditor.actions.RegulatingEntityTool;
import norvitra.network.grapheditor.actions.ResetZoomAction;
import norvitra.network.grapheditor.actions.SelectionTool;
import norvitra.network.grapheditor.actions.SetCountAction;
import norvitra.network.grapheditor.actions.SetReversibleAction;
import norvitra.network.grapheditor.actions.SwitchGeneOrientationAction;
import norvitra.network.grapheditor.actions.TransportTool;
import norvitra.network.grapheditor.actions.VertexCreatorToolEvent;
import norvitra.network.grapheditor.actions.ViewPropertiesAction;
import norvitra.network.grapheditor.actions.ZoomFitAction;
import norvitra.network.grapheditor.actions.ZoomInAction;
import norvitra.network.grapheditor.actions.ZoomOutAction;
import norvitra.network.grapheditor.actions.ZoomTool;
import norvitra.network.grapheditor.gui.GeneView;
import norvitra.network.grapheditor.gui.NetworkGraphConstants;
import norvitra.network.model.Conversion;
import norvitra.network.model.Drug;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Protein;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Regulation;
import norvitra.network.model.Transport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.PortView;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The editor and window that the start builds, and the actions reached from them. Dialogs are
 * filled and confirmed as a user would, so these tests need a display (Xvfb).
 */
class NetworkEditorMainTest
{
	private NetworkModel model;
	private InteractionNetwork network;
	private NetworkEditorMain.ToolEditor editor;
	private NetworkGraph graph;
	private JFrame frame;
	
	@BeforeEach
	void startEditor() throws Exception
	{
		model = new NetworkModel();
		network = model.createInteractionNetwork("network");
		// The fields are assigned inside the lambda on the event thread and are read only after
		// invokeAndWait has returned.
		SwingUtilities.invokeAndWait(() -> {
			editor = NetworkEditorMain.createEditor(model, network);
			frame = NetworkEditorMain.createFrame(editor);
			frame.setVisible(true);
		});
		graph = editor.getGraph();
	}
	
	@AfterEach
	void closeWindow() throws Exception
	{
		// Disposing, rather than closing, keeps the frame's EXIT_ON_CLOSE from ending the test
		// JVM.
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}
	
	@Test
	void toolBoxHoldsEveryToolAndPopupOffersGeneActions() throws Exception
	{
		Set<Class<?>> tools = new HashSet<Class<?>>();
		// The tool box is compared by class: SelectionTool comes from NetworkEditor's own list and
		// the other ten come from ToolEditor.makeToolBox.
		for (RadioAction.RadioToggleAction tool : editor.getToolBox().getSubActions())
			tools.add(tool.getUserAction().getClass());
		assertEquals(new HashSet<Class<?>>(Arrays.asList(SelectionTool.class, ZoomTool.class, GeneTool.class,
				RegulatingEntityTool.class, ConversionTool.class, TransportTool.class, DegradationTool.class,
				ComplexTool.class, ActivationTool.class, InhibitionTool.class, CatalysisTool.class)), tools);
		
		Gene gene = addGene("lacZ");
		Set<Class<?>> offered = new HashSet<Class<?>>();
		// The popup opens at the centre of the gene vertex, so no bend-point action can appear.
		// The count and reversibility actions must be disabled there, and ViewPropertiesAction
		// comes from the popup's check box item.
		for (Action action : popupOn(gene))
			offered.add(action.getClass());
		assertEquals(new HashSet<Class<?>>(Arrays.asList(EditEntityLabelAction.class,
				SwitchGeneOrientationAction.class, AddPromoterToGeneAction.class, DeleteSelectedAction.class,
				ViewPropertiesAction.class)), offered);
	}
	
	@Test
	void vertexToolsCreateFromTheirDialogs() throws Exception
	{
		// The product name trpA typed into the GeneTool dialog must yield a gene with id trpA_GENE
		// whose product is a Protein.
		createWith(GeneTool.class, dialog -> type(dialog, "productName", "trpA"));
		Gene gene = model.getGene("trpA_GENE");
		assertTrue(gene.getGeneProduct() instanceof Protein);
		assertNotNull(graph.getCell(gene));
		
		createWith(RegulatingEntityTool.class, dialog -> {
			type(dialog, "productName", "aspirin");
			// This clicks the Drug radio button inside the panel named productClass.
			choose(dialog, "productClass", "Drug");
		});
		assertTrue(graph.getCell(model.getKb().getEntity("aspirin")).getUserObject() instanceof Drug);
	}
	
	@Test
	void edgeToolsDrawReactionsAndRegulations() throws Exception
	{
		// The three entities sit on y 300 at x 100, 400 and 250, so each of them has its own port
		// to drag from or to.
		Entity a = addEntity("A", Metabolite.class, 100), b = addEntity("B", Drug.class, 400);
		Entity enzyme = addEntity("E", Protein.class, 250);
		// A multimer drug, whose edges end on its outline.
		SwingUtilities.invokeAndWait(() -> {
			// Both the model count and the cell are updated before any edge reaches B.
			model.setCount(b, 2);
			graph.updateMultimer(b, 1);
		});
		// drag calls the tool directly with the event it would receive on release. The transport
		// it creates is looked up by its name, Transport_A_B, built from its two ends.
		drag(TransportTool.class, a, b, null);
		Transport transport = model.getTransport("Transport_A_B");
		assertNotNull(graph.getCell(transport));
		drag(ActivationTool.class, enzyme, transport, null);
		drag(InhibitionTool.class, enzyme, transport, null);
		drag(CatalysisTool.class, enzyme, transport, null);
		for (Regulation regulation : Arrays.asList(model.getActivation("E", "Transport_A_B"),
				model.getInhibition("E", "Transport_A_B"), model.getCatalysis("E", "Transport_A_B")))
			assertNotNull(graph.getCell(regulation));
		// A degradation has no target cell, so its event carries the free spot (600, 500), and the
		// test checks the cell of the first product of the first degradation.
		drag(DegradationTool.class, b, null, new Point2D.Double(600, 500));
		assertNotNull(graph.getCell(model.Degradations().get(0).IsProductOf().get(0).reactionProduct()));
		drag(ComplexTool.class, enzyme, a, null);
		assertNotNull(graph.getCell(model.getComplex("Complex_E_A")));
	}
	
	@Test
	void renameSetsTheLabel() throws Exception
	{
		Gene gene = addGene("lacZ");
		// For a gene, the label is set through the name field of a parameter dialog.
		runWithDialog(action(popupOn(gene), EditEntityLabelAction.class), dialog -> type(dialog, "name", "lactase"));
		assertEquals("lactase", gene.label());
		
		// Any other entity is renamed in place; its cell keeps the entity.
		Entity sugar = addEntity("sugar", Protein.class, 300);
		// For any other entity the action starts in-place editing instead: the first text field
		// found under the graph is the cell editor, and stopEditing commits its text.
		run(action(popupOn(sugar), EditEntityLabelAction.class));
		SwingUtilities.invokeAndWait(() -> {
			find(graph, JTextField.class, field -> true).setText("glucose");
			graph.stopEditing();
		});
		assertEquals("glucose", sugar.label());
		assertEquals(sugar, graph.getCell(sugar).getUserObject());
	}
	
	@Test
	void setCountChangesModelAndCell() throws Exception
	{
		Entity sugar = addEntity("sugar", Metabolite.class, 300);
		runWithDialog(action(popupOn(sugar), SetCountAction.class),
				dialog -> find(dialog, JSpinner.class, s -> "count".equals(s.getName())).setValue(3L));
		assertEquals(3L, ((Metabolite) sugar).count());
		CellView view = graph.getGraphLayoutCache().getMapping(graph.getCell(sugar), false);
		assertEquals(3, NetworkGraphConstants.getCount(view.getAllAttributes()));
		// From one multimer to another the box keeps its size.
		Rectangle2D multimer = view.getBounds();
		runWithDialog(action(popupOn(sugar), SetCountAction.class),
				dialog -> find(dialog, JSpinner.class, s -> "count".equals(s.getName())).setValue(2L));
		view = graph.getGraphLayoutCache().getMapping(graph.getCell(sugar), false);
		assertEquals(2, NetworkGraphConstants.getCount(view.getAllAttributes()));
		assertEquals(multimer, view.getBounds());
	}
	
	@Test
	void setReversibleOffersTheOppositeState() throws Exception
	{
		Conversion conversion = addConversion();
		List<Action> offered = popupOn(conversion);
		// action() returns the first SetReversibleAction in the popup; running it must leave the
		// conversion reversible, and the next popup must then offer the opposite action.
		run(action(offered, SetReversibleAction.class));
		assertTrue(conversion.isReversible());
		List<Action> reversed = popupOn(conversion);
		assertEquals("Set irreversible", action(reversed, SetReversibleAction.class).getValue(Action.NAME));
	}
	
	@Test
	void switchOrientationFlipsTheGene() throws Exception
	{
		Gene gene = addGene("lacZ");
		GeneView view = (GeneView) graph.getGraphLayoutCache().getMapping(graph.getCell(gene), false);
		int before = view.getOrientation();
		run(action(popupOn(gene), SwitchGeneOrientationAction.class));
		// The view is looked up again after the action, and 1 - before requires the orientation to
		// go from 0 to 1 or from 1 to 0.
		view = (GeneView) graph.getGraphLayoutCache().getMapping(graph.getCell(gene), false);
		assertEquals(1 - before, view.getOrientation());
	}
	
	@Test
	void addPromoterCreatesPromoterAndCell() throws Exception
	{
		Gene gene = addGene("lacZ");
		runWithDialog(action(popupOn(gene), AddPromoterToGeneAction.class), dialog -> type(dialog, "productName", "Plac"));
		// The gene was created with the single promoter P_lacZ, so after Plac is added it has 2.
		assertEquals(2, gene.HasPromoter().size());
		assertNotNull(graph.getCell(model.getKb().getPromoter("Plac")));
	}
	
	@Test
	void breakpointIsAddedThenRemoved() throws Exception
	{
		Conversion conversion = addConversion();
		EdgeView edge = (EdgeView) graph.getGraphLayoutCache().getMapping(graph.getCell(conversion), false);
		int points = edge.getPointCount();
		Point2D first = edge.getPoint(0), last = edge.getPoint(points - 1);
		// The midpoint between the edge's first and last points lies on the edge when it has no
		// bend, so a popup there offers the point action, which adds a point.
		Point2D middle = new Point2D.Double((first.getX() + last.getX()) / 2, (first.getY() + last.getY()) / 2);
		
		run(action(popupAt(conversion, middle), AddOrRemovePointToEdgeAction.class));
		edge = (EdgeView) graph.getGraphLayoutCache().getMapping(graph.getCell(conversion), false);
		assertEquals(points + 1, edge.getPointCount());
		
		// The new point is expected at index 1, right after the source point; a popup exactly
		// there makes the same action remove it.
		Point2D added = edge.getPoint(1);
		run(action(popupAt(conversion, added), AddOrRemovePointToEdgeAction.class));
		edge = (EdgeView) graph.getGraphLayoutCache().getMapping(graph.getCell(conversion), false);
		assertEquals(points, edge.getPointCount());
	}
	
	@Test
	void zoomActionsScaleTheGraph() throws Exception
	{
		addEntity("sugar", Metabolite.class, 300);
		run(new ZoomInAction(editor));
		// Zooming in from 1.0 must give 1.5, and zooming out must go back to 1.0. Fitting a single
		// entity must change the scale, and reset must return it to 1.0.
		assertEquals(1.5, graph.getScale(), 1e-9);
		run(new ZoomOutAction(editor));
		assertEquals(1.0, graph.getScale(), 1e-9);
		run(new ZoomFitAction(editor));
		assertTrue(graph.getScale() != 1.0);
		run(new ResetZoomAction(editor));
		assertEquals(1.0, graph.getScale(), 1e-9);
	}
	
	@Test
	void rightClickAndZoomMarqueeOnAScaledGraph() throws Exception
	{
		Entity a = addEntity("A", Metabolite.class, 100), b = addEntity("B", Metabolite.class, 400);
		// A right-click inside one of two selected cells at scale 2 keeps both selected.
		SwingUtilities.invokeAndWait(() -> {
			graph.setScale(2);
			graph.setSelectionCells(new Object[] {graph.getCell(a), graph.getCell(b)});
		});
		// The cell bounds are in graph coordinates, so they are scaled to screen coordinates
		// before the mouse is aimed at A's centre.
		Rectangle2D inA = graph.toScreen((Rectangle2D) graph.getCellBounds(graph.getCell(a)).clone());
		mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, inA.getCenterX(), inA.getCenterY());
		mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, inA.getCenterX(), inA.getCenterY());
		// This closes the popup that the right-click opened, so it cannot catch the later events.
		SwingUtilities.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		assertEquals(2, graph.getSelectionCount());
		
		// A 200x200 zoom marquee (on the snap grid) zooms by the view-to-marquee ratio.
		SwingUtilities.invokeAndWait(() -> {
			graph.setScale(0.5);
			editor.setSelectedTool(ZoomTool.class);
		});
		List<Rectangle> view = new ArrayList<Rectangle>();
		// The viewport rectangle is read on the event thread before the drag changes the scale.
		SwingUtilities.invokeAndWait(() -> view.add(((JViewport) graph.getParent()).getViewRect()));
		// The press at (10, 10) and release at (210, 210) draw a 200x200 marquee. For example,
		// with a 900x600 viewport the expected scale is 0.5 * 600 / 200 = 1.5.
		mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 10, 10);
		mouse(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, 210, 210);
		mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 210, 210);
		assertEquals(0.5 * Math.min(view.get(0).width, view.get(0).height) / 200, graph.getScale(), 1e-9);
	}
	
	@Test
	void propertiesDialogShowsTheSelectedEntity() throws Exception
	{
		Entity sugar = addEntity("sugar", Metabolite.class, 300);
		ViewPropertiesAction properties = editor.getViewPropertiesAction();
		SwingUtilities.invokeAndWait(() -> {
			// Selecting the cell and clicking the toggle button both happen in one event-thread
			// task, so the action sees the selection.
			graph.setSelectionCell(graph.getCell(sugar));
			toolBarButton(properties).doClick();
		});
		Window dialog = null;
		// The dialog is taken to be whichever showing window contains a JEditorPane; the last one
		// found wins.
		for (Window w : Window.getWindows())
			if (w.isShowing() && find(w, Component.class, c -> c instanceof javax.swing.JEditorPane) != null)
				dialog = w;
		assertNotNull(dialog);
		String text = ((javax.swing.JEditorPane) find(dialog, Component.class,
				c -> c instanceof javax.swing.JEditorPane)).getText();
		assertTrue(text.contains("sugar") && text.contains("count"), text);
		// A second click on the same toggle button must hide the dialog.
		SwingUtilities.invokeAndWait(() -> toolBarButton(properties).doClick());
		assertFalse(dialog.isShowing());
	}
	
	// ------------------------------------------------------------------------------------------
	
	private javax.swing.AbstractButton toolBarButton(Action action)
	{
		// This returns the first button in the content pane built on this action, which is the
		// tool-bar toggle rather than the popup item.
		return find(frame.getContentPane(), javax.swing.AbstractButton.class, b -> b.getAction() == action);
	}
	
	/** Dispatches a mouse event of the given button to the graph, as the mouse does. */
	private void mouse(int id, int button, double x, double y) throws Exception
	{
		// Press and drag events carry the button's down mask; a release carries none, since the
		// button is already up at that point.
		int mask = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.getMaskForButton(button);
		SwingUtilities.invokeAndWait(() -> graph.dispatchEvent(new MouseEvent(graph, id, System.currentTimeMillis(),
				mask, (int) x, (int) y, 1, false, button)));
	}
	
	private Gene addGene(String id) throws Exception
	{
		// The one-element list carries the result out of the lambda, whose captured locals must be
		// effectively final; the same holds in addEntity and addConversion.
		List<Gene> gene = new ArrayList<Gene>();
		SwingUtilities.invokeAndWait(() -> {
			gene.add(model.createGene(network, id + "_GENE", id + "_GENE", id + "_CDS", id + "_CDS", id, id,
					Protein.class, new String[] {"P_" + id}, null, null, true));
			// Each gene is placed at (100, 100), so a test that adds two genes would overlap them.
			editor.addEntity(gene.get(0), new Point2D.Double(100, 100), null);
		});
		return gene.get(0);
	}
	
	private Entity addEntity(String name, Class<? extends RegulatingEntity> type, double x) throws Exception
	{
		List<Entity> entity = new ArrayList<Entity>();
		SwingUtilities.invokeAndWait(() -> {
			entity.add(model.createRegulatingEntity(network, name, name, type));
			editor.addEntity(entity.get(0), new Point2D.Double(x, 300), null);
		});
		return entity.get(0);
	}
	
	private Conversion addConversion() throws Exception
	{
		Entity from = addEntity("from", Metabolite.class, 100);
		Entity to = addEntity("to", Metabolite.class, 400);
		List<Conversion> conversion = new ArrayList<Conversion>();
		SwingUtilities.invokeAndWait(() -> {
			// The conversion goes from the entity at x 100 to the one at x 400, giving a
			// horizontal edge between them.
			conversion.add(model.createConversion(network, "Conversion_from_to", Arrays.asList(from),
					Arrays.asList((RegulatingEntity) to)));
			editor.addReaction(conversion.get(0), null);
		});
		return conversion.get(0);
	}
	
	/** Selects the instance's cell and opens the popup at its centre, as a right-click does. */
	private List<Action> popupOn(Object instance) throws Exception
	{
		// The centre of the cell bounds is in graph coordinates, and popupAt converts it.
		Rectangle bounds = graph.getCellBounds(graph.getCell((arom.kr.model.AMInstance) instance)).getBounds();
		return popupAt(instance, new Point2D.Double(bounds.getCenterX(), bounds.getCenterY()));
	}
	
	private List<Action> popupAt(Object instance, Point2D point) throws Exception
	{
		List<Action> actions = new ArrayList<Action>();
		SwingUtilities.invokeAndWait(() -> {
			DefaultGraphCell cell = graph.getCell((arom.kr.model.AMInstance) instance);
			graph.setSelectionCell(cell);
			// The point is cloned before toScreen is called, so the caller's point is left as it
			// was.
			Point2D screen = graph.toScreen((Point2D) point.clone());
			// The menu is only built, never shown; the event is a right-button release marked as a
			// popup trigger at the converted point.
			JPopupMenu menu = editor.createPopupMenu(new MouseEvent(graph, MouseEvent.MOUSE_RELEASED, 0,
					MouseEvent.BUTTON3_DOWN_MASK, (int) screen.getX(), (int) screen.getY(), 1, true,
					MouseEvent.BUTTON3));
			// Only menu items carry actions; other components, such as separators, are skipped.
			for (Component item : menu.getComponents())
				if (item instanceof JMenuItem)
					actions.add(((JMenuItem) item).getAction());
		});
		return actions;
	}
	
	/** A drag from one cell's port to another's (or to an empty spot), fired as on release. */
	private void drag(Class<? extends Action> toolType, Object from, Object to, Point2D spot) throws Exception
	{
		Action tool = tool(toolType);
		SwingUtilities.invokeAndWait(() -> {
			// A cell's port is taken to be its first child. With no target instance the end stays
			// null, and the event uses the given spot instead.
			PortView start = port(from), end = to == null ? null : port(to);
			tool.actionPerformed(new EdgeCreatorToolEvent(graph.getMarqueeHandler(),
					graph.toScreen(start.getLocation()), end == null ? spot : graph.toScreen(end.getLocation()),
					start, end));
		});
	}
	
	private PortView port(Object instance)
	{
		DefaultGraphCell cell = graph.getCell((arom.kr.model.AMInstance) instance);
		return (PortView) graph.getGraphLayoutCache().getMapping(cell.getFirstChild(), false);
	}
	
	private Action tool(Class<? extends Action> toolType)
	{
		for (RadioAction.RadioToggleAction sub : editor.getToolBox().getSubActions())
			if (toolType.isInstance(sub.getUserAction()))
				return sub.getUserAction();
		// A test that asks for a tool missing from the tool box fails here rather than with a null
		// action.
		throw new AssertionError(toolType.getSimpleName() + " not in the tool box");
	}
	
	private static Action action(List<Action> actions, Class<? extends Action> type)
	{
		for (Action action : actions)
			if (type.isInstance(action))
				return action;
		throw new AssertionError(type.getSimpleName() + " not offered in " + actions);
	}
	
	private static void run(Action action) throws Exception
	{
		// Actions run this way receive a null event, so this helper suits only actions that never
		// read their event.
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
	}
	
	private void createWith(Class<? extends Action> toolType, Consumer<Container> fill) throws Exception
	{
		Action creator = tool(toolType);
		// invokeLater is needed because the tool blocks the event thread in its modal dialog;
		// invokeAndWait would never return. The zero-size rectangle at (200, 200) stands for a
		// plain click there.
		SwingUtilities.invokeLater(() -> creator.actionPerformed(
				new VertexCreatorToolEvent(graph, new Rectangle(200, 200, 0, 0))));
		confirm(fill);
	}
	
	/** Runs the action, fills the parameter dialog it opens and presses OK. */
	private static void runWithDialog(Action action, Consumer<Container> fill) throws Exception
	{
		SwingUtilities.invokeLater(() -> action.actionPerformed(null));
		confirm(fill);
	}
	
	private static void confirm(Consumer<Container> fill) throws Exception
	{
		HParametersDialog dialog = null;
		// Polls up to 200 times with 25 ms between tries, about five seconds, for a showing
		// parameter dialog.
		for (int i = 0; dialog == null && i < 200; i++)
		{
			Thread.sleep(25);
			for (Window w : Window.getWindows())
				if (w instanceof HParametersDialog && w.isShowing())
					dialog = (HParametersDialog) w;
		}
		assertNotNull(dialog, "no parameter dialog shown");
		final HParametersDialog shown = dialog;
		// The dialog is filled and OK is clicked in one event-thread task, so the values are in
		// place before the dialog checks them.
		SwingUtilities.invokeAndWait(() -> {
			fill.accept(shown);
			find(shown, JButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// The empty task waits until the events queued by OK have run, so the showing check sees
		// their result.
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(shown.isShowing(), "the dialog refused its values");
	}
	
	private static void type(Container dialog, String name, String text)
	{
		find(dialog, JTextField.class, f -> name.equals(f.getName())).setText(text);
	}
	
	private static void choose(Container dialog, String name, String choice)
	{
		Container panel = find(dialog, Container.class, p -> name.equals(p.getName()));
		find(panel, JRadioButton.class, b -> choice.equals(b.getText())).doClick();
	}
	
	/**
	 * Searches depth-first in component order and returns the first match, or null when there is
	 * none. The root itself is never tested, only its descendants.
	 */
	private static <T extends Component> T find(Container root, Class<T> type, java.util.function.Predicate<T> test)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c) && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container)
			{
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
