/*
 * Abstract EdgeRenderer subclass that adds no behaviour of its own.
 */
package norvitra.network.grapheditor.gui;

import org.jgraph.graph.EdgeRenderer;

@SuppressWarnings("serial")
public abstract class NGEdgeRenderer extends EdgeRenderer {
	
}
