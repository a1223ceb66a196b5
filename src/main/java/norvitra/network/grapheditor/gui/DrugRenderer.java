package norvitra.network.grapheditor.gui;

import java.awt.geom.Point2D;

import norvitra.network.grapheditor.NGUtils;

import org.jgraph.graph.VertexView;

/**
 * Cells which are drawn as Drug node
 */

public class DrugRenderer extends ProteinRenderer {
	
	/**
	 * Returns the shorter side; for 80x30 that is 30.
	 */
	public int getArcSize(int width, int height) {
		return (width <= height) ? width : height;
	}

	/**
	 * As ProteinRenderer's, for the drug view that this renderer paints.
	 */
	public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
		return NGUtils.getPerimeterPoint((DrugView) view, source, p);
	}

}
