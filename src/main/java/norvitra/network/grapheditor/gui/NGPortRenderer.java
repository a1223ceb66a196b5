package norvitra.network.grapheditor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.PortRenderer;

/**
 * Port renderer that draws nothing for the port itself. In preview, i.e. while the port is
 * highlighted during edge drawing, it draws the outline of the port's parent, painted over the
 * parent's bounds.
 */
public class NGPortRenderer extends PortRenderer {

	protected JGraph graph;

	/**
	 * Stroke of the highlighted outline, in graph coordinates.
	 */
	protected Stroke previewStroke = new BasicStroke(2);

	public NGPortRenderer(JGraph graph) {
		this.graph = graph;
	}

	public void paint(Graphics g) {
		if (preview)
			paintPreviewForParent(g, getSize());
	}

	/**
	 * Draws the outline of the parent view, with the graphics origin at the parent's top-left
	 * corner on screen: the contour of a vertex, the shape of an edge, otherwise the bounds.
	 */
	protected void paintPreviewForParent(Graphics g, Dimension size) {
		CellView parent = view.getParentView();
		if (parent == null || parent.getBounds() == null)
			return;
		Rectangle2D b = parent.getBounds();
		// The far sides are drawn one unit inside, so they are not clipped away.
		Shape outline;
		if (parent instanceof NGVertexView)
			outline = ((NGVertexView) parent).getContourShape((int) b.getX(), (int) b.getY(),
					(int) b.getWidth() - 1, (int) b.getHeight() - 1);
		else if (parent instanceof EdgeView)
			outline = ((EdgeView) parent).getShape();
		else
			outline = new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth() - 1,
					b.getHeight() - 1);
		if (outline == null)
			return;
		Graphics2D g2 = (Graphics2D) g;
		double zoom = graph.getScale();
		g2.scale(zoom, zoom);
		g2.translate(-b.getX(), -b.getY());
		g2.setStroke(previewStroke);
		g2.draw(outline);
	}

}
