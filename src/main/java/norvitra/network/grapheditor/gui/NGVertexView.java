package norvitra.network.grapheditor.gui;

import java.awt.Shape;

import org.jgraph.graph.VertexView;

/**
 * Base view of the network vertices, painted by an NGVertexRenderer.
 */
public class NGVertexView extends VertexView {

	/**
	 * Shared by every view that does not choose its own renderer.
	 */
	protected static final NGVertexRenderer renderer = new NGVertexRenderer();

	public NGVertexView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Returns the outline of this vertex for the given bounds, as its renderer draws it. The
	 * renderer is shared, so it is given this view's count first.
	 */
	public Shape getContourShape(int x, int y, int width, int height) {
		NGVertexRenderer r = getRenderer();
		r.count = NetworkGraphConstants.getCount(getAllAttributes());
		return r.getContourShape(x, y, width, height);
	}

}
