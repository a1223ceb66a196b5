/*
 * Starts the network editor: builds an empty interaction network, then on the Swing event thread
 * an editor over it and a main window around the editor. The window has a vertical tool bar with
 * one toggle button per tool of the editor's tool box, a horizontal bar of zoom buttons and a
 * view-properties toggle, and a File menu whose SBML export writes the editor's network through an
 * XML transformer. ToolEditor extends the tool box with the network tools and builds the
 * right-click popup from the actions that are enabled at that moment.
 */
package norvitra.network;

import norvitra.core.ui.Services;
import norvitra.core.ui.swing.RadioAction;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.actions.ActivationTool;
import norvitra.network.grapheditor.actions.AddOrRemovePointToEdgeAction;
import norvitra.network.grapheditor.actions.AddPromoterToGeneAction;
import norvitra.network.grapheditor.actions.CatalysisTool;
import norvitra.network.grapheditor.actions.ComplexTool;
import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.grapheditor.actions.DeleteSelectedAction;
import norvitra.network.grapheditor.actions.EditEntityLabelAction;
import norvitra.network.grapheditor.actions.GeneTool;
import norvitra.network.grapheditor.actions.InhibitionTool;
import norvitra.network.grapheditor.actions.OpenFileAction;
import norvitra.network.grapheditor.actions.RegulatingEntityTool;
import norvitra.network.grapheditor.actions.ResetZoomAction;
import norvitra.network.grapheditor.actions.SaveFileAsAction;
import norvitra.network.grapheditor.actions.SetCountAction;
import norvitra.network.grapheditor.actions.SetReversibleAction;
import norvitra.network.grapheditor.actions.SwitchGeneOrientationAction;
import norvitra.network.grapheditor.actions.TransportTool;
import norvitra.network.grapheditor.actions.ViewPropertiesAction;
import norvitra.network.grapheditor.actions.ZoomFitAction;
import norvitra.network.grapheditor.actions.ZoomInAction;
import norvitra.network.grapheditor.actions.ZoomOutAction;
import norvitra.network.grapheditor.actions.ZoomTool;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.sbml.Release;
import norvitra.network.sbml.SBMLWriter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;

/**
 * The start: a main window around a network editor on an empty network, with every tool in its
 * tool bar, the view actions, a File menu and the editor's popup menu.
 */
public class NetworkEditorMain
{
	public static void main(String[] args) throws Exception
	{
		// The model and network are built on the calling thread; only the Swing parts run on the
		// event thread, and invokeAndWait makes main return only after setVisible has been called
		// there.
		final NetworkModel model = new NetworkModel();
		final InteractionNetwork network = model.createInteractionNetwork("network");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				createFrame(createEditor(model, network)).setVisible(true);
			}
		});
	}
	
	/**
	 * The editor with the full tool box and the popup menu.
	 */
	public static ToolEditor createEditor(NetworkModel model, InteractionNetwork network)
	{
		return new ToolEditor(network, model);
	}
	
	/**
	 * Registers the frame as the main frame, so that the dialogs of the actions are owned by it.
	 */
	public static JFrame createFrame(ToolEditor editor)
	{
		JFrame frame = new JFrame("Network editor - " + editor.getName());
		Services.getDesktopService().setMainFrame(frame);
		// Closing this window ends the whole JVM, so code that reuses createFrame, as the tests
		// do, disposes the frame instead of closing it.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JToolBar tools = new JToolBar(JToolBar.VERTICAL);
		// Each button is built on a sub action of the tool box. RadioAction updates the selected
		// state of every sub action whenever one is chosen, so at most one of these buttons shows
		// as pressed.
		for (RadioAction.RadioToggleAction tool : editor.getToolBox().getSubActions())
		{
			tools.add(new JToggleButton(tool));
		}
		JToolBar bar = new JToolBar();
		bar.add(new JButton(new ZoomInAction(editor)));
		bar.add(new JButton(new ZoomOutAction(editor)));
		bar.add(new JButton(new ZoomFitAction(editor)));
		bar.add(new JButton(new ResetZoomAction(editor)));
		// This action instance is the one that getViewPropertiesAction caches, and the popup's
		// check box item uses it too, so the toggle button and the menu item are built on one
		// action.
		bar.add(new JToggleButton(editor.getViewPropertiesAction()));
		
		JMenu file = new JMenu("File");
		file.add(new OpenFileAction(editor));
		file.add(new SaveFileAsAction(editor));
		file.add(new ExportSbmlAction(editor));
		JMenuBar menus = new JMenuBar();
		menus.add(file);
		
		frame.setJMenuBar(menus);
		frame.getContentPane().add(bar, BorderLayout.NORTH);
		frame.getContentPane().add(tools, BorderLayout.WEST);
		// The editor's own component fills the space left between the two tool bars.
		frame.getContentPane().add(editor.getView(), BorderLayout.CENTER);
		frame.setSize(1000, 700);
		return frame;
	}
	
	/**
	 * Writes the SBML document of the editor's network to a file.
	 */
	public static void exportSbml(NetworkEditor editor, File target) throws Exception
	{
		// newTransformer with no stylesheet copies the DOM document unchanged, so the file holds
		// exactly what SBMLWriter built for Level 2 Version 1. Any failure is thrown on to the
		// caller.
		TransformerFactory.newInstance().newTransformer().transform(
				new DOMSource(SBMLWriter.write(editor.getModel(), editor, Release.SBML_LEVEL2_VERSION1)),
				new StreamResult(target));
	}
	
	/**
	 * "Export SBML...": a file chooser, then exportSbml.
	 */
	static class ExportSbmlAction extends AbstractAction
	{
		private final NetworkEditor editor_;
		
		ExportSbmlAction(NetworkEditor editor)
		{
			super("Export SBML...");
			editor_ = editor;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			JFileChooser fc = new JFileChooser();
			// Cancelling or closing the chooser writes nothing. The chooser is owned by the
			// registered main frame.
			if (fc.showSaveDialog(Services.getDesktopService().getMainFrame()) == JFileChooser.APPROVE_OPTION)
			{
				try
				{
					exportSbml(editor_, fc.getSelectedFile());
				}
				catch (Exception ex)
				{
					// Every exception from the export ends here as an error dialog, so a failed
					// export never leaves the action by an exception.
					Services.getMessageService().showMessageDialog("Couldn't export SBML: " + ex.getMessage(),
							"NorvitraEditor", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
	
	/**
	 * The editor of the start: every tool in the tool box, and a popup of the actions that apply to
	 * the selection under the mouse. The selection actions are built once, on the first popup,
	 * since each of them listens to the selection from then on.
	 */
	public static class ToolEditor extends NetworkEditor
	{
		/**
		 * Stays null until the first popup and is then reused by every later popup.
		 */
		private Action[] selectionActions_;
		private ViewPropertiesAction viewProperties_;
		
		public ToolEditor(InteractionNetwork network, NetworkModel model)
		{
			super(network, model);
		}
		
		@Override
		protected List<Action> makeToolBox()
		{
			// The network tools are appended after the tools already in NetworkEditor's own list,
			// in this order, and the tool bar shows them in that order.
			List<Action> tools = super.makeToolBox();
			tools.add(new ZoomTool(this));
			tools.add(new GeneTool(this));
			tools.add(new RegulatingEntityTool(this));
			tools.add(new ConversionTool(this));
			tools.add(new TransportTool(this));
			tools.add(new DegradationTool(this));
			tools.add(new ComplexTool(this));
			tools.add(new ActivationTool(this));
			tools.add(new InhibitionTool(this));
			tools.add(new CatalysisTool(this));
			return tools;
		}
		
		public ViewPropertiesAction getViewPropertiesAction()
		{
			// Created once, so the tool bar and every popup share one instance.
			if (viewProperties_ == null)
			{
				viewProperties_ = new ViewPropertiesAction(this);
			}
			return viewProperties_;
		}
		
		@Override
		public JPopupMenu createPopupMenu(MouseEvent e)
		{
			if (selectionActions_ == null)
			{
				// The two SetReversibleAction entries differ only by their flag; which of them
				// appears in a popup depends on the enabled test below.
				selectionActions_ = new Action[] {new EditEntityLabelAction(this), new SetCountAction(this),
						new SetReversibleAction(this, true), new SetReversibleAction(this, false),
						new SwitchGeneOrientationAction(this), new AddPromoterToGeneAction(this),
						new DeleteSelectedAction(this)};
			}
			JPopupMenu menu = new JPopupMenu();
			for (Action action : selectionActions_)
			{
				// A disabled action is left out rather than greyed out. For example, on a gene the
				// popup offers the label, orientation, promoter and delete actions but not the
				// count or reversibility actions.
				if (action.isEnabled())
				{
					menu.add(action);
				}
			}
			// The cell is looked up at the event's point, whatever is currently selected; a click
			// on empty space gives null and so no view.
			Object cell = getGraph().getFirstCellForLocation(e.getX(), e.getY());
			CellView view = cell == null ? null : getGraph().getGraphLayoutCache().getMapping(cell, false);
			// The cast to DefaultGraphCell is reached only when view is an EdgeView, which
			// requires a non-null cell. Edges whose user object is a GeneExpression never get the
			// bend-point item.
			if (view instanceof EdgeView && !(((DefaultGraphCell) cell).getUserObject() instanceof GeneExpression))
			{
				// Built anew for each popup, since it needs this event's point and this edge view.
				menu.add(new AddOrRemovePointToEdgeAction(this, e, (EdgeView) view));
			}
			// The check box item is always the last entry, whatever else the popup offers.
			menu.add(new JCheckBoxMenuItem(getViewPropertiesAction()));
			return menu;
		}
	}
}
