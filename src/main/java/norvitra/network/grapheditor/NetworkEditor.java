/*
 * Presents one interaction network of a NetworkModel as an editable graph view and keeps the view
 * and the model in step. The constructor registers the editor as the model's deletion listener and
 * as the graph's selection listener, builds the tool group and draws the network. Graph selection
 * changes are turned into knowledge-base instances and passed to the registered listeners. Model
 * deletions are removed from the graph before they happen. save writes the graph layout into the
 * network and then writes the model after a version header; load reads that same header, replaces
 * the model's content and redraws the graph, restoring a backup if the read fails.
 */
package norvitra.network.grapheditor;

import arom.kr.model.AMInstance;

import norvitra.core.ui.Services;
import norvitra.core.ui.message.ActivityResult;
import norvitra.core.ui.swing.RadioAction;
import norvitra.core.ui.view.ViewAdapter;
import norvitra.core.views.fwk.model.AbstractSynchroGVComp;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.core.views.fwk.model.SynchroGVComponent;
import norvitra.network.NetworkModel;
import norvitra.network.grapheditor.actions.EdgeCreatorTool;
import norvitra.network.grapheditor.actions.NetworkEditorAction;
import norvitra.network.grapheditor.actions.SelectionTool;
import norvitra.network.grapheditor.actions.VertexCreatorTool;
import norvitra.network.grapheditor.actions.ZoomTool;
import norvitra.network.grapheditor.event.DeletionEvent;
import norvitra.network.grapheditor.event.DeletionListener;
import norvitra.network.model.Entity;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.Reaction;
import norvitra.network.model.Regulation;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.DefaultGraphCell;

public class NetworkEditor extends ViewAdapter implements SynchroGVComponent,
		GraphSelectionListener, DeletionListener {
	private static final Logger logger = Logger.getLogger(NetworkEditor.class);
	
	/**
	 * makeToolBox puts the selection tool first, which matches the index 0 that the constructor
	 * passes along with the tool actions.
	 */
	protected RadioAction toolbox_ = null; 
	protected SelectionTool selectTool_ = new SelectionTool(this);
	
	protected NetworkGraph graph_;
	protected InteractionNetwork network_;
	protected NetworkModel model_;
	

	protected AbstractSynchroGVComp delegate_ = null;
	protected ArrayList<GVSelectionListener> listeners_ = new ArrayList<GVSelectionListener>();
	
	public NetworkEditor(InteractionNetwork network, NetworkModel model) {
		network_ = network;
		model_ = model;
		model_.addDeletionListener(this);
		// createGraph and makeToolBox can be overridden and are called from here, so an override
		// runs before any subclass field initialisers have run.
		graph_ = createGraph();
		graph_.addGraphSelectionListener(this);
		List<Action> tbActions = makeToolBox();
		toolbox_ = new RadioAction(tbActions.toArray(new Action[tbActions.size()]),
				0) {
			@Override
			public void actionPerformed(ActionEvent arg0) { 
				/* DOES NOTHING */				
			}
		};
		setTitle(network_.getName());
		// Drawing needs graph_, so it must come after createGraph.
		loadNetwork();
	}
	
	protected NetworkGraph createGraph() {
		return new NetworkGraph(this);
	}

	/**
	 * The header is the model's version string followed by the single byte 1. load checks the
	 * string and skips the byte, so the two methods must keep this order.
	 */
	public void save(DataOutputStream out) throws IOException {		
		// The current positions are copied into the network first, so the written model carries
		// the layout.
		saveLayoutToNetwork();
		// Write version string
		out.writeUTF(getModel().getVersionString());
		// Write version num
		out.writeByte(1);
		getModel().save(out);
	}
	
	public void load(DataInputStream in) throws IOException {
		load(in, true);
	}	
	
	/**
	 * Loads an norvitra model. If save is true will save current contents of model to
	 * a temporary file. In case of error will load back that temporary file.
	 * 
	 */
	protected void load(DataInputStream in, boolean save) throws IOException {
		File save_file = null;
		try {
			if (save) {
				// The backup goes through save, which also stores the current layout in the
				// network. If creating or writing the backup fails, save_file becomes null, and a
				// later error falls back to redrawing network_ instead of restoring.
				save_file = File.createTempFile("NorvitraNetworkModel", ".bak");
				try (DataOutputStream backup = new DataOutputStream(new FileOutputStream(save_file))) {
					save(backup);
				}
			}
		} catch(IOException ex) {
			save_file = null;
		}
		ActivityResult result = new ActivityResult();
		try {
			String v = in.readUTF();
			// On a version mismatch nothing more is read and the model is not touched.
			if (!v.equals(getModel().getVersionString())) {
				result.addError("Not a valid stream for this version");
			} else {
				// The version byte is read and not checked.
				in.readByte();
				// The model is emptied only once the stream has the right version, so a stream
				// that is no model leaves it whole; a failed read of the content leaves it empty
				// until the restore below.
				getModel().clearInstances();
				result.add(getModel().load(in));
			}
		} catch(Exception ex) {
			// Any exception from reading, runtime ones included, is recorded as this single
			// generic error.
			result.addError("Not a valid stream");
		}
		// The restore calls load with save false, so it makes no second backup. If the backup
		// cannot be read either, that inner call has no backup of its own and redraws network_.
		if (result.errorCount() > 0) {
			Services.getMessageService().showResultDialog(result);
			if (save_file != null) {
				try (DataInputStream backup = new DataInputStream(new FileInputStream(save_file))) {
					load(backup, false);
				}
			} else {
				loadNetwork();
			}	
		}
		// The temporary file is deleted whether or not it was used.
		if (save_file != null)
			save_file.delete();
		assert getModel().InteractionNetworks().size() == 1;
		// Whether the load succeeded or was restored, network_ is reset to the model's network and
		// the graph is redrawn from it; the assert requires exactly one network.
		network_ = getModel().InteractionNetworks().get(0);	
		getGraph().load(getNetwork());
	}

	protected List<Action> makeToolBox() {
		ArrayList<Action> tools = new ArrayList<Action>();
		tools.add(selectTool_);
		return tools;
	}
	
	public NetworkModel getModel() {
		return model_;
	}
	
	public InteractionNetwork getNetwork() {
		return network_;
	}
	
	public NetworkGraph getGraph() {
		return graph_;
	}	
	
	public RadioAction getToolBox() {
		return toolbox_;
	}

	public Action getCurrentTool() {
		return toolbox_.getSelectedElement();
	}
		
	public boolean isEdgeCreatorToolSelected() {
		return getCurrentTool() instanceof EdgeCreatorTool;
	}
	
	public boolean isVertexCreatorToolSelected() {
		return getCurrentTool() instanceof VertexCreatorTool;
	}
	
	public boolean isSelectorToolSelected() {
		return getCurrentTool() instanceof SelectionTool;
	}

	public void setSelectToolSelected() {
		toolbox_.setSelectedElement(selectTool_);	
	}
	
	/**
	 * Matches on the exact class, so a subclass of tool_class is not selected. The first match
	 * wins, and with no match the current tool stays selected.
	 */
	public void setSelectedTool(Class<? extends NetworkEditorAction> tool_class) {
		final RadioAction.RadioToggleAction[] mode_actions = toolbox_.getSubActions();
		for (int i = 0; i < mode_actions.length; i++) {
			final Action a = mode_actions[i].getUserAction();
			if (a.getClass().equals(tool_class)) {
				toolbox_.setSelectedElement(a);
				break;
			}
		}
	}	
	

	public boolean isZoomToolSelected() {
		return getCurrentTool() instanceof ZoomTool;
	}

	public JPopupMenu createPopupMenu(MouseEvent e) {
		return null;
	}

	public JComponent getView() {
		// A new scroll pane is built on each call, always around the same graph_.
		return new JScrollPane(graph_);
	}

	public String getName() {
		return network_.getName();
	}

	public void addEntity(Entity ent, Point2D point, Dimension size) {
		graph_.addEntity(ent, point, size);		
	}	
	
	public void addReaction(Reaction reaction, List<Point2D> points) {
		graph_.addReaction(reaction, points);
	}

	public void addRegulationEdge(Regulation regulation, List<Point2D> points) {
		graph_.addRegulation(regulation, points);
	}

	protected void loadNetwork() {
		graph_.load(network_);
	}

	public void saveLayoutToNetwork() {
		String layout = graph_.makeLayoutSerialization(network_);
		network_.layout(layout);
	}
	
	//-------------------------------------------------------------------------------
	// Selection listening.
	//-------------------------------------------------------------------------------
	@Override
	public void addSelectionListener(GVSelectionListener sl) {
		listeners_.add(sl);
	}		
	
	/**
	 * Each listener gets its own event object, but all of them share the same selection list.
	 */
	protected void fireSelectionChanged(List<AMInstance> selection) {
		for (GVSelectionListener sl : listeners_) {
			sl.selectionChanged(new GVSelectionEvent(this, selection));
		}
	}	
	
	@Override
	public Collection<AMInstance> currentSelection() {
		// Returns null when no graph exists.
		if (graph_ != null)
			return NGUtils.convertGraphSelectionToArom(graph_.getSelectionCells());
		return null;
	}

	@Override
	public void removeSelectionListener(GVSelectionListener sl) {
		listeners_.remove(sl);
	}
	
	@Override
	public void setSelection(Collection selection) {
		List<DefaultGraphCell> cells = NGUtils.convertAromSelectionToGraph(
				getGraph(), selection);
		graph_.setSelectionCells(cells.toArray(new DefaultGraphCell[cells.size()]));
	}	
	
	@Override
	public void valueChanged(GraphSelectionEvent e) {
		// Only the first newly added cell that carries a user object is reported, not the whole
		// selection. When a change only removes cells, or adds none with a user object, the
		// converter receives a one-element array holding null.
		DefaultGraphCell new_selected = null;
		Object[] changed_cells = e.getCells();
		
		for (Object o: changed_cells) {
			if (e.isAddedCell(o) && ((DefaultGraphCell) o).getUserObject() != null) {
				new_selected = (DefaultGraphCell) o;
				break;
			}
		}
		fireSelectionChanged(NGUtils.convertGraphSelectionToArom(
				new Object[] {new_selected}));		
	}

	public void remove(AMInstance inst) {
		model_.removeInstance(inst, true);
	}

	public void remove(Collection<? extends AMInstance> selection) {
		model_.removeInstances(selection, true);
	}	
	
	public void clear() {
		// Passes a copy of the knowledge base's entities, so removal works on its own list.
		remove(new ArrayList<AMInstance>(getModel().getKb().Entitys()));
	}
	
	/* Called by NetworkModel before deletion. */
	@Override
	public void willPerformDeletion(DeletionEvent e) {
		// The graph drops the cells of the deleted instances while those instances still exist in
		// the model.
		graph_.remove(e.getDeletedInstances());
	}
}
