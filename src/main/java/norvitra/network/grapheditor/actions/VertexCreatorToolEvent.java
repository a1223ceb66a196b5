package norvitra.network.grapheditor.actions;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

/**
 * Indicates that vertex creation has been requested.
 * Rectangle must be defined.
 */
public class VertexCreatorToolEvent extends ActionEvent {

    /**
     * Passed to ActionEvent as the event id; the action command is null.
     */
    private static final int ID = 2000;
    
    private Rectangle2D bounds = null;
    
    /**
     * Constructor.
     *
     * @param source The object that fired the event
     * @param rectangle bounds of the new vertex
     */
    public VertexCreatorToolEvent(Object source, Rectangle2D rectangle) {
        super(source, ID, null);
        // Stored as given; a null rectangle reaches addVertex unchanged.
        bounds = rectangle;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

}
