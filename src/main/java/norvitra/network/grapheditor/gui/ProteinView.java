/*
 * Protein vertex view whose renderer depends on the cell's count attribute. A count of exactly 1
 * gives the plain rounded rectangle, and any other value gives the stacked ProteinRenderer.
 */
package norvitra.network.grapheditor.gui;

import org.jgraph.JGraph;

public class ProteinView extends GeneProductView {

	/**
	 * Both renderers are static, so all ProteinView instances share them.
	 */
	protected static final NGVertexRenderer singleRenderer = new RoundRectRenderer();
	protected static final NGVertexRenderer multiRenderer = new ProteinRenderer();

	public ProteinView(JGraph graph, Object cell) {
		super(graph, cell);
	}

	public NGVertexRenderer getRenderer() {
		if (NetworkGraphConstants.getCount(getAllAttributes()) == 1) {
			return singleRenderer;
		}
		return multiRenderer;
	}

}
