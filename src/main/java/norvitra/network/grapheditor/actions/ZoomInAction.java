/*
 * Zooms the editor's graph in by multiplying its current scale by 1.5 each time the action runs,
 * so repeated use compounds; from 1.0, two clicks give 2.25. The constructor sets the label,
 * tooltip and icons for toolbars and menus.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Zoom in action
 */
public class ZoomInAction
    extends NetworkEditorAction {

    /**
     * @param editor parent network editor
     */
    public ZoomInAction(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Zoom in"); //$NON-NLS-1$
        putValue(Action.SHORT_DESCRIPTION, "Zoom in"); //$NON-NLS-1$
        putValue(Action.SMALL_ICON, Services.getIconService().getIcon("std.zoomin")); //$NON-NLS-1$
        // "BigIcon" is a custom key stored next to the standard small icon and holds a larger
        // variant.
        putValue("BigIcon", Services.getIconService().getIcon("std.zoomin.big")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @SuppressWarnings("synthetic-access") //$NON-NLS-1$
    public void actionPerformed(ActionEvent e) {
        NetworkGraph g = getEditor().getGraph();
        g.setScale(g.getScale() * 1.5);
    }
}
