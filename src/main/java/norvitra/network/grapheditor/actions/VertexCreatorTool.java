/*
 * Base for tools that place a new vertex, leaving creation of the cell to subclasses through
 * addVertex. actionPerformed takes the vertex bounds from a VertexCreatorToolEvent or, when there
 * is no event, from the current mouse point, then clears the graph selection.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;

public abstract class VertexCreatorTool extends NetworkEditorAction {

    /**
     * @param editor parent network editor
     */
    public VertexCreatorTool(NetworkEditor editor) {
        super(editor);
    }
    
    /**
     * Without an event, the vertex is added at the current mouse point
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e == null) {
            // With no event, the bounds are built from the current mouse point through the empty
            // attribute map.
            addVertex(AttributeMap.emptyAttributeMap.createRect(getCurrentMousePoint()));
        }
        else if (!(e instanceof VertexCreatorToolEvent)) {
            // Any other event type is rejected, so callers must wrap the bounds in a
            // VertexCreatorToolEvent.
            throw new IllegalArgumentException("VertexCreator tool requires VertexCreatorToolEvent event"); //$NON-NLS-1$
        }
        else {
            addVertex(((VertexCreatorToolEvent)e).getBounds());
        }
        // Reached only after a vertex was added, so nothing stays selected after creation.
        getEditor().getGraph().clearSelection();
    }
    
    protected abstract DefaultGraphCell addVertex(Rectangle2D bounds);
}
