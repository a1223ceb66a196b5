/*
 * Vertex view whose single shared renderer draws a degradation product as a circle with a diagonal
 * stroke and no label. The renderer's paint does all drawing itself instead of calling the
 * superclass paint. Its own paintSelectionBorder traces the same oval so the highlight matches the
 * circle.
 */
package norvitra.network.grapheditor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import org.jgraph.graph.GraphConstants;

/**
 * DegradationProduct is a degradation product node (special case of Simple abstract entity)
 */

public class DegradationProductView extends NGVertexView {
	
	protected static final transient DegradationProductRenderer renderer = new DegradationProductRenderer();

	public DegradationProductView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		return renderer;
	}
	
	public static class DegradationProductRenderer extends CircleRenderer {
 		
		@Override
		public void paint(Graphics g) {
			// Text is cleared on every paint, so no label ever shows.
			setText(null);
 			// Shape
			int b = 3;
			int c = 1;
			Graphics2D g2 = (Graphics2D) g;
			Dimension d = getSize();
 			if (super.isOpaque()) {
				g.setColor(super.getBackground());

				if (gradientColor != null && !preview) {
					setOpaque(false);
					g2.setPaint(new GradientPaint(0, 0, getBackground(),
							getWidth(), getHeight(), gradientColor, true));
				}
				// When opaque, the outline and diagonal are stroked in the background or gradient
				// paint; nothing is filled.
				g.drawOval(b - 1, b - 1, d.width - b, d.height - b);
				g.drawLine(c, c, d.width - c, d.height - c);
			}
			if (bordercolor != null) {
				g.setColor(bordercolor);
				// The border always uses a 1-pixel stroke, whatever borderWidth holds.
				g2.setStroke(new BasicStroke(1.0f));
				g.drawOval(b - 1, b - 1, d.width - b, d.height - b);
			}
 			// Paint selection border and decoration
			paintSelectionBorder(g);
			paintDecoration(g);
		}
 		protected void paintSelectionBorder(Graphics g) {
 			if (selected) {
				int b = 3;
				Dimension d = getSize();
				((Graphics2D) g).setStroke(GraphConstants.SELECTION_STROKE);
				g.setColor(highlightColor);
				g.drawOval(b - 1, b - 1, d.width - b, d.height - b);
			}
		}
	}

}
