package norvitra.network.grapheditor.gui;

import org.jgraph.JGraph;
import org.jgraph.graph.PortView;

/**
 * Port view of the network graph. Its renderer draws the outline of the port's parent when the
 * port is highlighted.
 */
public class NGPortView extends PortView {

	/** the graph the port belongs to */
	protected JGraph graph;

	protected transient NGPortRenderer renderer;

	public NGPortView(Object cell, JGraph graph) {
		super(cell);
		this.graph = graph;
	}

	public NGPortRenderer getRenderer() {
		// Created on first use and then reused for this view.
		if (renderer == null)
			renderer = new NGPortRenderer(graph);
		return renderer;
	}

}
