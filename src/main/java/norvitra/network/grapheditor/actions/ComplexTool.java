/*
 * Turns a line drawn between two entities into complex membership. If either end is already a
 * Complex, the other entity joins it through a ComplexFormation reaction drawn as an edge;
 * otherwise a new complex named after both entities is created in the model and added to the graph
 * as a node.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Complex;
import norvitra.network.model.ComplexFormation;
import norvitra.network.model.RegulatingEntity;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class ComplexTool extends EdgeCreatorTool {

	public ComplexTool(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add complex");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.complex.icon"));
		putValue(Action.SHORT_DESCRIPTION, "<html>Complex tool.<br><i>- Draw a line between 2 entities");
	}

	@Override
	protected GraphCell addEdge(Point2D start, Point2D end,
			PortView startingPort, PortView endingPort) {
		return addEdge(
				(RegulatingEntity) ((DefaultGraphCell) startingPort.getParentView().getCell()).getUserObject(), 
				(RegulatingEntity) ((DefaultGraphCell) endingPort.getParentView().getCell()).getUserObject());
	}

	/**
	 * The arguments arrive in swapped order: the start of the line is entityB and the end is
	 * entityA.
	 */
	private GraphCell addEdge(RegulatingEntity entityB,
			RegulatingEntity entityA) {
		// Linking to an existing complex adds the other entity to it
		if (entityA instanceof Complex || entityB instanceof Complex) {
			// When both ends are complexes, entityA, the end of the line, is the one that receives
			// entityB.
			Complex complex = (entityA instanceof Complex) ? (Complex) entityA : (Complex) entityB; 
			RegulatingEntity newEntity = entityA instanceof Complex ? entityB : entityA;
			ComplexFormation complexFormation = getEditor().getModel().addEntityToComplex(
					getEditor().getNetwork(), complex, newEntity);	
			// addReaction gives a list of cells; the first is returned.
			return getEditor().getGraph().addReaction(complexFormation, null).get(0);
		}
		else {
			// Drawing from A to B gives the name "Complex_A_B" with members A then B.
			List entities = new ArrayList();
			entities.add(entityB);
			entities.add(entityA); 
			Complex complex = getEditor().getModel().createComplex(
					getEditor().getNetwork(), 
					"Complex_"+entityB.getName()+"_"+entityA.getName(), 
					entities); 
			return getEditor().getGraph().addEntity(complex, null, null);
		}
	}	
}
