/*
 * Creates a degradation of an entity from a line dragged out of it, with no target needed. addEdge
 * asks the model for the Degradation and the graph draws it with the drop point as its single
 * breakpoint.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Degradation;
import norvitra.network.model.RegulatingEntity;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class DegradationTool extends EdgeCreatorTool {

	public DegradationTool(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add degradation");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.degradation.icon"));
		putValue(Action.SHORT_DESCRIPTION, "<html>Degradation tool.<br><i>- Draw a line out of an entity");
	}

	@Override
	protected GraphCell addEdge(Point2D start, Point2D end, PortView startingPort, PortView endingPort) {
		// Only the starting port is read; the end is used as a plain point.
		return addEdge((RegulatingEntity) ((DefaultGraphCell)startingPort.getParentView().getCell()).getUserObject(), end);
	}	
	
	public GraphCell addEdge(RegulatingEntity entity, Point2D endPoint) {
		Degradation degradation = getEditor().getModel().createDegradation(getEditor().getNetwork(), entity);
		List pp = new ArrayList();
		// The point is cloned because JGraph's fromScreen rescales its argument in place, which
		// would alter the caller's point.
		pp.add(getEditor().getGraph().fromScreen((Point2D) endPoint.clone()));
		return (GraphCell) getEditor().getGraph().addReaction(degradation, pp).get(0);
	}

}
