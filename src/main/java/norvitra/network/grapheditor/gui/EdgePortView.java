package norvitra.network.grapheditor.gui;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.jgraph.JGraph;
import org.jgraph.graph.EdgeView;

/**
 * Port view which always invokes port magic.
 */

public class EdgePortView extends NGPortView {
	
	public EdgePortView(Object cell, JGraph graph) {
		super(cell, graph);
	}
	
	/**
	 * Always true, so port magic runs for every edge attached here.
	 */
	@Override
	protected boolean shouldInvokePortMagic(EdgeView edgeView) {
		return true;
	}
	
	// Returns an extremely small rectangle at the port's location
	@Override
	public Rectangle2D getBounds() {
		// Returns a 1x1 box at the truncated origin; (10.7, 4.2) gives (10, 4).
		Rectangle2D bounds = super.getBounds();
		return new Rectangle((int) bounds.getX(), (int) bounds.getY(), 1, 1);
	}

}
