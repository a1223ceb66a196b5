package norvitra.network.grapheditor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.VertexView;

/**
 * Cells which are drawn as Ellipses
 */

public class EllipseRenderer extends NGVertexRenderer {

	/**
	 * Returns the intersection of the ellipse with the line from its center to p.
	 */
	public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
		
		Rectangle2D r = view.getBounds();
		double x = r.getX();
		double y = r.getY();
		double a = (r.getWidth() + 1) / 2; // Half Width
		double b = (r.getHeight() + 1) / 2; // Half Height
		double x0 = x + a; // Center x
		double y0 = y + b; // Center y
		double px = p.getX(); // Dest x
		double py = p.getY(); // Dest y
		double xNew, yNew; // Intersection x,y
		// Compute Angle
		double dx = px - x0;
		double dy = py - y0;
		// A vertical line has no slope m, so it is handled separately.
		if (dx == 0)
			return new Point((int) x0, (int) (y0 + b * dy
					/ Math.abs(dy))); // May by NaN
		// Compute Line: y = m*x+n
		double m = dy / dx;
		double n = y0 - m * x0;
		// Compute Intersection
		double aq = a * a * m * m + b * b;
		double bq = -2 * x0 * aq;
		double cq = a * a * m * m * x0 * x0 + b * b * x0 * x0 - a * a * b * b;
		double det = Math.sqrt(bq * bq - 4 * aq * cq); // May by NaN
		double xn1 = (-bq + det) / (2 * aq);
		double xn2 = (-bq - det) / (2 * aq);
		double yn1 = m * xn1 + n;
		double yn2 = m * xn2 + n;
		// Compute nearest Intersection
		double dn1 = Math.pow(xn1 - px, 2) + Math.pow(yn1 - py, 2);
		double dn2 = Math.pow(xn2 - px, 2) + Math.pow(yn2 - py, 2);
		if (dn1 < dn2) {
			xNew = xn1;
			yNew = yn1;
		} else {
			xNew = xn2;
			yNew = yn2;
		}
		return new Point2D.Double(xNew, yNew);
	}

	/**
	 * Painting. Paints the filled ellipse, the label and the border.
	 */
	public void paint(Graphics g) {
		// The fill and the border are inset by b-1 and shrunk by b. With a border of 1, the oval
		// starts at (0,0) at full size.
		int b = this.borderWidth;
		Graphics2D g2 = (Graphics2D) g;
		Dimension d = getSize();
		boolean savedSelected = selected;
		if (super.isOpaque()) {
			g.setColor(super.getBackground());

			if (gradientColor != null && !preview) {
				setOpaque(false);
				g2.setPaint(new GradientPaint(0, 0, getBackground(),
						getWidth(), getHeight(), gradientColor, true));
			}

			g.fillOval(b - 1, b - 1, d.width - b, d.height - b);

		}
		// The label is painted without background or selection; the selection flag is restored
		// even if painting throws.
		try {
			setBorder(null);
			setOpaque(false);
			selected = false;
			super.paint(g);
		} finally {
			selected = savedSelected;
		}
		// The border is drawn after the label so it stays above the text.
		if (bordercolor != null) {
			g.setColor(bordercolor);
			g2.setStroke(new BasicStroke(b));
			g.drawOval(b - 1, b - 1, d.width - b, d.height - b);
		}
		paintSelectionBorder(g);
		paintDecoration(g);
	}

	@Override
	public Shape getContourShape(int x, int y, int width, int height) {
		return new Ellipse2D.Double(x, y, width, height);
	}
	
}
