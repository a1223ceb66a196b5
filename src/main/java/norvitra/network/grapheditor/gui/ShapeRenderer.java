/*
 * Paints a vertex in a fixed order: the subclass's shape is filled and outlined, the superclass
 * paints the label with border, opacity and selection turned off, the saved state is restored in a
 * finally block, and the selection border and decoration come last. getContourShape returns the
 * subclass shape at the full bounds, whereas painting shrinks it by the border width.
 */
package norvitra.network.grapheditor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Renders the vertex as a shape supplied by subclasses.
 */
public abstract class ShapeRenderer extends NGVertexRenderer {
	
	/**
	 * Hold the state saved by customizeForLabelPainting until restoreAfterLabelPainting, so the
	 * two calls must be paired.
	 */
	protected boolean tmpSelected;
	protected boolean tmpOpaque;
	
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		Dimension d = getSize();
		paintBaseShape(g, 0, 0, d.width, d.height);
		customizeForLabelPainting();
		try {
			super.paint(graphics);
		} finally {
			restoreAfterLabelPainting();
		}
		paintSelectionBorder(graphics);
		paintDecoration(graphics);
	}
	
	protected void customizeForLabelPainting() {
		tmpSelected = selected;
		tmpOpaque = isOpaque();
		setBorder(null);
		setOpaque(false);
		selected = false;
	}
	
	protected void restoreAfterLabelPainting() {
		selected = tmpSelected;
		setOpaque(tmpOpaque);
	}
	
	protected abstract Shape getShape(int x, int y, int w, int h);
	
	public Shape getContourShape(int x, int y, int width, int height) {
		return getShape(x, y, width, height);
	}
	
	protected void paintBaseShape(Graphics2D g, int x, int y, int w, int h) {
		int borderWidth = this.borderWidth;
		if (super.isOpaque()) {
			g.setColor(super.getBackground());
			if (gradientColor != null && !preview) {
				setOpaque(false);
				g.setPaint(new GradientPaint(0, 0, getBackground(), getWidth(),
						getHeight(), gradientColor, true));
			}
			// Fill and border both use the shape shrunk by the border width.
			g.fill(getShape(x, y, w - borderWidth, h - borderWidth));
		}
		// Paint Border
		if (bordercolor != null) {
			g.setColor(bordercolor);
			g.setStroke(new BasicStroke(borderWidth));
			g.draw(getShape(x, y, w - borderWidth, h - borderWidth));
		}
	}
    
}
