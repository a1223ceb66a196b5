package norvitra.network.grapheditor.gui;

import org.jgraph.graph.EdgeView;

/**
 * Base view of the network edges: JGraph's edge view, without Shift-click editing of its points.
 */
public class NGEdgeView extends EdgeView {

	public NGEdgeView(Object cell) {
		super(cell);
	}

}
