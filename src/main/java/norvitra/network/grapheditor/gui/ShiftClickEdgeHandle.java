package norvitra.network.grapheditor.gui;

import java.awt.event.MouseEvent;

import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphContext;

/**
 * Edge handle that adds or removes a bend point on Shift+click instead of right-click, which
 * opens the editor's menu. As in JGraph, a click on an inner point removes it and a click
 * elsewhere on the edge adds a point there.
 */
public class ShiftClickEdgeHandle extends EdgeView.EdgeHandle {

	public ShiftClickEdgeHandle(EdgeView edge, GraphContext ctx) {
		super(edge, ctx);
	}

	public boolean isAddPointEvent(MouseEvent e) {
		return e.isShiftDown();
	}

	public boolean isRemovePointEvent(MouseEvent e) {
		return e.isShiftDown();
	}

}
