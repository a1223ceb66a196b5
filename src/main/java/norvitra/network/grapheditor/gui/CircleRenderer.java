/*
 * Draws a vertex as an ellipse that fills its bounds. paint draws the filled oval and its border
 * first. It then lets the superclass paint only the label, with the border, opacity and selected
 * flag briefly cleared, and ends with the selection border and decoration on top.
 * getPerimeterPoint and getContourShape use the same ellipse, so edge ends meet the drawn outline.
 */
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
 * Cells which are drawn as circles
 */

public class CircleRenderer extends NGVertexRenderer {
	
	@Override
	public Dimension getPreferredSize() {
		Dimension bs = super.getPreferredSize();
		// Integer division enlarges the size to leave room around the label, e.g. 80x20 becomes
		// 90x30.
		bs.width += bs.width / 8;
		bs.height += bs.height / 2;
		return bs;
	}

	/**
	 * Returns the intersection of the ellipse with the line from its center to p.
	 */
	public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
		Rectangle2D r = view.getBounds();
		double x = r.getX();
		double y = r.getY();
		// Half axes of the ellipse. A 100-wide bound gives a = 50.5, so the centre x is x + 50.5.
		double a = (r.getWidth() + 1) / 2; // Half Width
		double b = (r.getHeight() + 1) / 2; // Half Height
		double x0 = x + a; // Center x
		double y0 = y + b; // Center y
		double px = p.getX();
		double py = p.getY();
		double xNew, yNew;
		// Compute Angle
		double dx = px - x0;
		double dy = py - y0;
		// A vertical line has no slope. The sign of dy alone picks the bottom or top point of the
		// ellipse.
		if (dx == 0)
			return new Point((int) x0, (int) (y0 + b * dy / Math.abs(dy)));
		// Compute Line: y = m*x+n
		double m = dy / dx;
		double n = y0 - m * x0;
		// Compute Intersection
		double aq = a * a * m * m + b * b;
		double bq = -2 * x0 * aq;
		double cq = a * a * m * m * x0 * x0 + b * b * x0 * x0 - a * a * b * b;
		double det = Math.sqrt(bq * bq - 4 * aq * cq);
		double xn1 = (-bq + det) / (2 * aq);
		double xn2 = (-bq - det) / (2 * aq);
		double yn1 = m * xn1 + n;
		double yn2 = m * xn2 + n;
		// Compute nearest Intersection
		double dn1 = Math.sqrt(Math.pow(xn1 - px, 2) + Math.pow(yn1 - py, 2));
		double dn2 = Math.sqrt(Math.pow(xn2 - px, 2) + Math.pow(yn2 - py, 2));
		if (dn1 < dn2) {
			xNew = xn1;
			yNew = yn1;
		} else {
			xNew = xn2;
			yNew = yn2;
		}
		return new Point2D.Double(xNew, yNew);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Dimension d = getSize();
		// Clearing selected keeps super.paint from drawing a rectangular selection; the finally
		// block restores it even if painting throws.
		boolean savedSelected = selected;
		paintBaseShape(g2, 0, 0, d.width, d.height);
		try {
			boolean tmp = isOpaque();
			// With no border and no opacity, super.paint draws just the label over the oval, not a
			// rectangle over it.
			setBorder(null);
			setOpaque(false);
			selected = false;
			super.paint(g);
			setOpaque(tmp);
		} finally {
			selected = savedSelected;
		}
		// Drawn last so selection and decoration sit above both shape and label.
		paintSelectionBorder(g);
		paintDecoration(g);
	}

	@Override
	public Shape getContourShape(int x, int y, int width, int height) {
		return new Ellipse2D.Double(x, y, width, height);
	}
	
	/**
	 * column, row, width, height
	 */
	protected void paintBaseShape(Graphics2D g2, int c, int r, int w, int h) {
		int borderWidth = this.borderWidth;

		// The fill happens only for opaque renderers. With a gradient colour outside preview, a
		// cyclic gradient along the component diagonal replaces the plain background, and opacity
		// is switched off.
		if (super.isOpaque()) {
			g2.setColor(super.getBackground());

			if (gradientColor != null && !preview) {
				setOpaque(false);
				g2.setPaint(new GradientPaint(0, 0, getBackground(),
						getWidth(), getHeight(), gradientColor, true));
			}

			// The oval is shrunk by the border width. A 60x40 cell with border 2 gets a 58x38 oval
			// at the origin, which the border stroke then outlines at the same size.
			g2.fillOval(c, r, w - borderWidth, h - borderWidth);

		}
		
		if (bordercolor != null) {
			g2.setColor(bordercolor);
			g2.setStroke(new BasicStroke(borderWidth));
			g2.drawOval(c, r, w - borderWidth, h - borderWidth);
		}
		
	}
	
}
