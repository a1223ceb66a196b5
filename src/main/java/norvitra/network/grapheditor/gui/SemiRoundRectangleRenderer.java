/*
 * Vertex shape with square top corners and bottom corners rounded by quadratic curves, the arc
 * being a fifth of the longer side capped at half the shorter.
 */
package norvitra.network.grapheditor.gui;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class SemiRoundRectangleRenderer extends ShapeRenderer {

	@Override
	protected Shape getShape(int x, int y, int width, int height) {
		
		int arcSize = getArcSize(width, height);
		
		GeneralPath path = new GeneralPath();
		path.moveTo(x,y);
		path.lineTo(x+width, y);
		path.lineTo(x+width, y+height-arcSize);
		path.quadTo(x+width, y+height, x+width-arcSize, y+height);
		path.lineTo(x+arcSize, y+height);
		path.quadTo(x, y+height, x, y+height-arcSize);
		path.closePath();
		return path;
	}
	
	/**
	 * For 60 by 40 the arc is 12, under the cap of 20.
	 */
	static public int getArcSize(int w, int h) {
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

}
