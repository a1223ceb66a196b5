package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NGUtils;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellView;
import org.jgraph.graph.GraphLayoutCache;

public class PromoterView extends NGVertexView {

	protected JGraph graph;

	protected int index;

	public PromoterView(JGraph graph, Object cell) {
		super(cell);
		this.graph = graph;
		// Stays -1 until refresh finds a parent view and computes the real index.
		index = -1;
	}

	/**
	 * overridden to allow promoters to only move horizontally along the parent
	 * they are attached to, or to move freely together with a selected parent
	 */
	public void translate(double dx, double dy) {
		// Unless the parent is also selected, dy is dropped so the promoter only slides along its
		// parent; a selected parent carries the promoter with it freely.
		if (!graph.isCellSelected(getParentView().getCell())) {
			super.translate(dx, 0);
		} else {
			super.translate(dx, dy);
		}

	}

	/**
	 * overridden to update index
	 */
	public void refresh(GraphLayoutCache cache, CellMapper mapper, boolean createDependentViews) {
		super.refresh(cache, mapper, createDependentViews);

		if (getParentView() == null)
			return;

		// Assumes the parent view is a GeneView. The index counts the other promoters lying ahead
		// in the parent's orientation: to the right for 0, to the left for 1. For example,
		// promoters at x 10, 20 and 30 with orientation 0 get indices 2, 1 and 0.
		int orientation = ((GeneView) getParentView()).getOrientation();
		index = 0;
		double x = getBounds().getX();
		for (CellView childv : getParentView().getChildViews()) {
			if (childv instanceof PromoterView && !equals(childv)) {
				if (childv.getBounds().getX() > x && orientation == NGUtils.LEFT_TO_RIGHT_ORIENTATION
						|| childv.getBounds().getX() < x && orientation == NGUtils.RIGHT_TO_LEFT_ORIENTATION)
					index++;
			}
		}
	}

	public int getIndex() {
		return index;
	}

}
