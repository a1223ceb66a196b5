/*
 * Configures the zoom tool's label, icons and HTML tooltip, which describes zooming into a
 * selected zone and zooming out by double-click. The action's own actionPerformed has an empty
 * body.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Zoom selection tool
 */
public class ZoomTool extends NetworkEditorAction {

    /**
     * @param editor parent network editor
     */
    public ZoomTool(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Zoom"); //$NON-NLS-1$
        putValue("BigIcon", Services.getIconService().getIcon("std.tools.glass.big")); //$NON-NLS-1$ //$NON-NLS-2$
        // The small icon uses the same large glass icon key as the BigIcon entry.
        putValue(Action.SMALL_ICON, Services.getIconService().getIcon("std.tools.glass.big")); //$NON-NLS-1$
        // The leading html tag makes Swing render the tooltip as HTML, which gives the line breaks
        // and the italic usage lines.
        putValue(Action.SHORT_DESCRIPTION, 
                "<html>Zoom tool. <br>" +
                "<i>" +
                "- Select a zone to zoom in<br>" +
                "-Double click to zoom out");
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent arg0) {
    }

}
