/*
 * Zooms the editor's graph out by dividing its current scale by 1.5, the inverse of the zoom-in
 * step, so one zoom in followed by one zoom out returns to the starting scale. The constructor
 * sets the label, tooltip and icons.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Zoom out action
 */
public class ZoomOutAction
    extends NetworkEditorAction {

    /**
     * @param editor parent network editor
     */
    public ZoomOutAction(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Zoom out"); //$NON-NLS-1$
        putValue(Action.SHORT_DESCRIPTION, "Zoom out"); //$NON-NLS-1$
        putValue(Action.SMALL_ICON, Services.getIconService().getIcon("std.zoomout")); //$NON-NLS-1$
        putValue("BigIcon", Services.getIconService().getIcon("std.zoomout.big")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @SuppressWarnings("synthetic-access") //$NON-NLS-1$
    public void actionPerformed(ActionEvent e) {
        NetworkGraph g = getEditor().getGraph();
        // For example, a scale of 1.0 becomes about 0.667, then about 0.444 on the next run.
        g.setScale(g.getScale() / 1.5);
    }
}
