/*
 * Turns a line the user draws between two ports into an inhibition. The user object of the source
 * port's parent cell is taken as the regulating entity, and that of the target port's parent cell
 * as the reaction. The model creates the Inhibition, and the graph adds it as a regulation edge,
 * which is returned to the caller.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Inhibition;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.awt.geom.Point2D;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class InhibitionTool extends EdgeCreatorTool {
	
	/**
	 * Constructor.
	 */
	public InhibitionTool(NetworkEditor pEditor) {
		super(pEditor);
		
		putValue(Action.NAME, "Add inhibition");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources
				.getSObject("grapheditor.tool.inhibition.icon"));
		putValue(Action.SHORT_DESCRIPTION,
		         "<html>Inhibition tool.<br><i>- Draw a line from " +
				 "RegulatingEntity to a Reaction");
	}
	
	/**
	 * Adds an edge to the graph, updates the model and returns the edge.
	 */
	@Override
	protected GraphCell addEdge(Point2D pSourcePoint,
								Point2D pTargetPoint,
								PortView pSourcePort,
								PortView pTargetPort) {
		
		// These casts hold only when the line starts on a RegulatingEntity vertex and ends on a
		// Reaction vertex; the drawn points themselves are not used.
		return addEdge((RegulatingEntity) ((DefaultGraphCell) pSourcePort.getParentView().getCell()).getUserObject(),
		               (Reaction) ((DefaultGraphCell) pTargetPort.getParentView().getCell()).getUserObject());
	}
	
	/**
	 * Add a new inhibition to the editor
	 */
	private GraphCell addEdge(RegulatingEntity pEntity,
							  Reaction pReaction) {
		// The model object is created first so that the graph edge can wrap it.
		Inhibition lInh = getEditor().getModel().createInhibition(pEntity, pReaction);
		return getEditor().getGraph().addRegulation(lInh, null);
	}
}
