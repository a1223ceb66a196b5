/*
 * Rescales the editor's graph so its content fits the enclosing viewport. It compares the graph
 * component's size with the viewport's size. If they differ, the current scale is divided by the
 * larger ratio. If they are equal, the scale is derived from the bounds of all cells instead.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;
import javax.swing.JViewport;

import org.jgraph.graph.DefaultGraphModel;

/**
 * Scales the graph so that its content fits the viewport
 */
public class ZoomFitAction
    extends NetworkEditorAction {

    /**
     * @param editor parent network editor
     */
    public ZoomFitAction(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Fit content"); //$NON-NLS-1$
        putValue(Action.SHORT_DESCRIPTION, "Fit content"); //$NON-NLS-1$
        putValue(Action.SMALL_ICON, Services.getIconService().getIcon("std.zoomall")); //$NON-NLS-1$
        putValue("BigIcon", Services.getIconService().getIcon("std.zoomall.big")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @SuppressWarnings("synthetic-access") //$NON-NLS-1$
    public void actionPerformed(ActionEvent e) {
        NetworkGraph g = getEditor().getGraph();
        // The graph's parent is cast to JViewport, so the graph must sit directly inside a
        // viewport, as in a scroll pane.
        JViewport vp = (JViewport) getEditor().getGraph().getParent();
        double hfactor = (double)g.getWidth() / vp.getWidth();
        double vfactor = (double)g.getHeight() / vp.getHeight();
        // The larger ratio is taken so both dimensions fit. For example, a 1200x600 graph in a
        // 600x400 viewport gives ratios 2 and 1.5, so the factor is 2 and the scale is halved.
        double factor = Math.max(hfactor, vfactor);
        if (factor == 1) {
            Rectangle2D cb = g.getCellBounds(DefaultGraphModel.getAll(g.getModel()));
            // The cells' offset is counted twice to leave an equal margin on both sides. For
            // example, an 800-wide viewport with cells at x=50 and 300 wide gives 800/400 = 2.
            hfactor = vp.getWidth() / (cb.getWidth() + 2 * cb.getX());
            vfactor = vp.getHeight() / (cb.getHeight() + 2 * cb.getY());
            factor = Math.min(hfactor, vfactor);
            g.setScale(factor);
        }
        else {
            g.setScale(g.getScale() / factor);
        }
    }
}
