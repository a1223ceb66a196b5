/*
 * Creates conversions from drawn lines. Ending on an entity makes a new conversion from the
 * starting entity to it; ending on an existing conversion edge adds the starting entity as a
 * reactant if the drop point is nearer that edge's start, or as a product otherwise. Each private
 * overload updates the model first and then the graph.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NGUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.gui.ReactionEdgeView;
import norvitra.network.model.Conversion;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Transport;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class ConversionTool extends EdgeCreatorTool {

	public ConversionTool(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add conversion");
		putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.conversion.icon"));
		putValue(Action.SHORT_DESCRIPTION, "<html>Conversion tool.<br><i>- Draw a line between 2 entities");
	}
	
	@Override
	public GraphCell addEdge(Point2D start, Point2D end, PortView startingPort,	PortView endingPort) {
		RegulatingEntity entityA = (RegulatingEntity) ((DefaultGraphCell) startingPort.getParentView().getCell()).getUserObject();
		// When the line ends on a reaction edge, this is the conversion itself rather than an
		// entity.
		Object o = ((DefaultGraphCell) endingPort.getParentView().getCell()).getUserObject();
		if (o instanceof RegulatingEntity) {
			RegulatingEntity entityB = (RegulatingEntity) o;
			return addEdge("Conversion_"+entityA.getName()+"_"+entityB.getName(), entityA, entityB); 
		} else {
			// Transports are not expected as targets, and any other non-Conversion object would
			// fail the cast.
			assert o instanceof Conversion && ! (o instanceof Transport);
			Conversion conversion = (Conversion) o;
			// Where on the conversion edge the line was dropped decides whether the entity becomes
			// an input or an output.
			if (NGUtils.isPointNearerToStart(end, (ReactionEdgeView) endingPort.getParentView())) {
				return addEdge(conversion.getName()+"_input_"+entityA.getName(), entityA, conversion); 
			}
			// The conversion is passed first here, so the product overload is the one called.
			return addEdge(conversion.getName()+"_output_"+entityA.getName(), conversion, entityA); 
		}		
	}

	private GraphCell addEdge(String name, RegulatingEntity entityA, RegulatingEntity entityB) {
		// One reactant and one product, each in its own single-element list.
		List entitiesA = new ArrayList();
		entitiesA.add(entityA);
		List entitiesB = new ArrayList();
		entitiesB.add(entityB);

		Conversion conversion = getEditor().getModel().createConversion(
				getEditor().getNetwork(), name, entitiesA, entitiesB);
		// addReaction gives a list of cells; the first is returned.
		return getEditor().getGraph().addReaction(conversion, null).get(0);
	}	
	
	private GraphCell addEdge(String name, RegulatingEntity entityA, Conversion conversion) {
		getEditor().getModel().addReactantToReaction(entityA, conversion);
		return getEditor().getGraph().addReactionInput(entityA, conversion, null);
	}
	
	private GraphCell addEdge(String name, Conversion conversion, RegulatingEntity entityB) {
		getEditor().getModel().addProductToReaction(entityB, conversion);
		return getEditor().getGraph().addReactionOutput(entityB, conversion, null);
	}

}
