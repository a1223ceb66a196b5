/*
 * Creates a transport reaction between two entities when the user draws an edge. The inherited
 * edge-drawing tool calls the public addEdge with the port views at both ends. That method takes
 * the regulating entities stored as user objects of the ports' parent cells, names the transport
 * after them, creates it in the editor's model and adds it to the graph.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Transport;

import java.awt.geom.Point2D;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public class TransportTool extends EdgeCreatorTool {
    /**
     * @param editor parent network editor
     */
    public TransportTool(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Add transport");
        putValue(Action.SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.transport.icon"));
        putValue(Action.SHORT_DESCRIPTION, 
        "<html>Transport tool.<br>" +
        "<i>" +
        "- Draw a line between 2 entities");
    }
    
    @Override
    public GraphCell addEdge(Point2D sourcePoint, Point2D targetPoint,
            PortView sourceView, PortView targetView) {
        // Both ends must be cells whose user object is a RegulatingEntity, or these casts throw
        // ClassCastException.
        RegulatingEntity source = (RegulatingEntity)((DefaultGraphCell)sourceView.getParentView().getCell()).getUserObject();
        RegulatingEntity target = (RegulatingEntity)((DefaultGraphCell)targetView.getParentView().getCell()).getUserObject();
        // The name is built from the two entity names; for example, source "A" and target "B" give
        // "Transport_A_B".
        return addEdge("Transport_"+source.getName()+"_"+target.getName(), source, target); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private GraphCell addEdge(String name, RegulatingEntity source, RegulatingEntity target) {
        Transport transport = getEditor().getModel().createTransport(getEditor().getNetwork(), name, source, target);
        // addReaction returns a list, and its first element is returned as the graph cell for the
        // new transport.
        return getEditor().getGraph().addReaction(transport, null).get(0);
    }
}
