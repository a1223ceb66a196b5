/*
 * Turns a line drawn from a regulating entity to a reaction into an activation edge. The inherited
 * actionPerformed unpacks the drag event and calls addEdge, which reads the model objects behind
 * the two ports, asks the model to create the Activation and then asks the graph to draw it as a
 * regulation edge.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Activation;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.awt.geom.Point2D;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class ActivationTool extends EdgeCreatorTool {

	public ActivationTool(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add activation");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.activation.icon"));
		putValue(Action.SHORT_DESCRIPTION, "<html>Activation tool.<br><i>- Draw a line from RegulatingEntity to a Reaction");
	}
	
	@Override
	protected GraphCell addEdge(Point2D start, Point2D end,
			PortView startingPort, PortView endingPort) {
		// The casts throw ClassCastException unless the start cell holds a RegulatingEntity and
		// the end cell holds a Reaction; the drag points are ignored.
		return addEdge(
				(RegulatingEntity) ((DefaultGraphCell) startingPort.getParentView().getCell()).getUserObject(), 
				(Reaction) ((DefaultGraphCell) endingPort.getParentView().getCell()).getUserObject());
	}

	/**
	 * The model object is created first so the graph has an Activation to draw; the null argument
	 * passes no breakpoints.
	 */
	private GraphCell addEdge(RegulatingEntity entity, Reaction reaction) {
		Activation activation = getEditor().getModel().createActivation(entity, reaction);
		return getEditor().getGraph().addRegulation(activation, null);
	}	
}
