/*
 * Turns a line drawn from a regulating entity to a reaction into a catalysis edge. The inherited
 * actionPerformed unpacks the drag event and calls addEdge, which reads the model objects behind
 * the two ports, asks the model to create the Catalysis and then asks the graph to draw it as a
 * regulation edge.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Catalysis;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;

import java.awt.geom.Point2D;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class CatalysisTool extends EdgeCreatorTool {

	public CatalysisTool(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add catalysis");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.catalysis.icon"));
		putValue(Action.SHORT_DESCRIPTION, "<html>Catalysis tool.<br><i>- Draw a line from RegulatingEntity to a Reaction");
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
	 * The model object is created first so the graph has a Catalysis to draw; the null argument
	 * passes no breakpoints.
	 */
	private GraphCell addEdge(RegulatingEntity entity, Reaction reaction) {
		Catalysis catalysis = getEditor().getModel().createCatalysis(entity, reaction);
		return getEditor().getGraph().addRegulation(catalysis, null);
	}	
}
