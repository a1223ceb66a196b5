/*
 * Vertex renderer that draws a rounded rectangle behind the superclass's label painting, then the
 * selection border and decoration. The same arc rule sizes the fill and the returned contour, and
 * it is recomputed for the border's smaller size.
 */
package norvitra.network.grapheditor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

public class RoundRectRenderer extends NGVertexRenderer {
	/**
	 * The arc is a fifth of the longer side, capped at half the shorter: 100 by 40 gives 20, and
	 * 100 by 30 gives 15.
	 */
	public int getArcSize(int w, int h) {
		if (w <= h) {
			int arc = (h / 5);
			if (arc > w / 2)
				arc = w / 2;
			return arc;
		} else {
			int arc = (w / 5);
			if (arc > h / 2)
				arc = h / 2;
			return arc;
		}
	}
	
	@Override
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		Dimension d = getSize();
		// Selection is cleared and border and opacity are turned off while the superclass paints,
		// so it adds only the label over the base shape; selected is restored in the finally
		// block.
		boolean tmp = selected;
		paintBaseShape(g, 0, 0, d.width, d.height);
		
		try {
			boolean tmpOpaque = isOpaque();
			setBorder(null);
			setOpaque(false);
			selected = false;
			super.paint(graphics);
			setOpaque(tmpOpaque);
		} finally {
			selected = tmp;
		}
		paintSelectionBorder(graphics);
		paintDecoration(graphics);
	}
	
	/**
	 * Returns a rounded rectangle for the given bounds.
	 */
	@Override
	public Shape getContourShape(int x, int y, int width, int height) {
		int arc = getArcSize(width, height);
		return new RoundRectangle2D.Double(x, y, width, height, arc, arc);
	}
	
	/**
	 * Fills a rounded rectangle with the background (or gradient) if the
	 * renderer is opaque, then draws its border if a border color is set.
	 */
	protected void paintBaseShape(Graphics2D g, int x, int y, int w, int h) {
		int borderWidth = this.borderWidth;
		int arc = getArcSize(w, h);
		// Paint Background
		if (super.isOpaque()) {
			g.setColor(super.getBackground());
			if (gradientColor != null && !preview) {
				setOpaque(false);
				g.setPaint(new GradientPaint(0, 0, getBackground(), getWidth(),
						getHeight(), gradientColor, true));
			}
			g.fillRoundRect(x, y, w, h, arc, arc);
		}
		// Paint Border
		if (bordercolor != null) {
			g.setColor(bordercolor);
			g.setStroke(new BasicStroke(borderWidth));
			// The outline is drawn at the size reduced by the border width, so its arc is
			// recomputed for that size.
			arc = getArcSize(w - borderWidth, h - borderWidth);
			g.drawRoundRect(x, y, w - borderWidth, h - borderWidth, arc, arc);
		}
	}
}
