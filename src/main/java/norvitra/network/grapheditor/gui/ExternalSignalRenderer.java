/*
 * Draws external signals as a rectangle with a notch, a sixth of the width deep, cut into the
 * middle of each side. Perimeter points are computed by NGUtils. Around label painting it narrows
 * the bounds by the notch depth and pads the text, then restores the bounds.
 */
package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NGUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import org.jgraph.graph.VertexView;

/**
 * Cells which are drawn as External Signals
 */

public class ExternalSignalRenderer extends ShapeRenderer {
	
	/**
	 * Set in customizeForLabelPainting and put back in restoreAfterLabelPainting, so the two must
	 * be called as a pair in that order.
	 */
	protected Rectangle tmpBounds;
	
	/**
	 * Delegates the perimeter point computation to NGUtils.
	 */
	public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
		assert view instanceof ExternalSignalView; 		
		return NGUtils.getPerimeterPoint((ExternalSignalView)view, source, p);
	}

	protected Shape getShape(int x, int y, int w, int h) {
		int b = getHoleSize(w, h);
		GeneralPath path = new GeneralPath();
		path.moveTo(x, y);
		path.lineTo(x + w, y);
		path.lineTo(x + w - b, y + h / 2);
		path.lineTo(x + w, y + h);
		path.lineTo(x, y + h);
		path.lineTo(x + b, y + h / 2);
		path.closePath();
		return path;
	}

	public static int getHoleSize(int w, int h) {
		// Depth depends only on the width and uses integer division, e.g. w = 90 gives 15.
		return w / 6;
	}

	protected void customizeForLabelPainting() {
		super.customizeForLabelPainting();
		tmpBounds = getBounds();
		Dimension d = getSize();
		// The label area loses one notch depth, so a 90-wide cell lays out its label in 75 pixels.
		super.setBounds(0, 0, d.width - getHoleSize(d.width, d.height), d.height);
		setText("   " + getText());
	}

	protected void restoreAfterLabelPainting() {
		super.restoreAfterLabelPainting();
		setBounds(tmpBounds);
	}
	
}
