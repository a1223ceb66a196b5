package norvitra.network.grapheditor.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.VertexRenderer;

/**
 * Base renderer of the network vertices. It paints the vertex as JGraph does (rectangle,
 * background, border, label and selection border) and gives the rectangle as contour. Instances
 * are shared by many views, so the monomer count is taken from each view before it is painted.
 */
public class NGVertexRenderer extends VertexRenderer {

	/**
	 * Monomer count of the view being rendered, 1 when the cell has none.
	 */
	protected int count = 1;

	@Override
	public Component getRendererComponent(JGraph graph, CellView view, boolean sel,
			boolean focus, boolean preview) {
		count = NetworkGraphConstants.getCount(view.getAllAttributes());
		return super.getRendererComponent(graph, view, sel, focus, preview);
	}

	/**
	 * Returns the outline of a vertex with the given bounds; here the rectangle itself.
	 */
	public Shape getContourShape(int x, int y, int width, int height) {
		return new Rectangle(x, y, width, height);
	}

	/**
	 * Called last by the painting subclasses; no decoration is drawn.
	 */
	protected void paintDecoration(Graphics g) {
		// Nothing to draw
	}

}
