/*
 * Gene vertex view whose shared renderer switches its selection colours to the border colour when
 * the selection colour is white. refresh scans the child views for a CDS and a GeneProduct and
 * compares their horizontal centres. It stores the result as an orientation code, which
 * getOrientation returns until the next refresh.
 */
package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NGUtils;
import norvitra.network.model.CDS;
import norvitra.network.model.GeneProduct;

import java.awt.Color;
import java.awt.Graphics;

import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphLayoutCache;

/**
 * Gene 
 */

public class GeneView extends NGVertexView {
	
	protected static final NGVertexRenderer renderer = new NGVertexRenderer() {
		
		@Override
		protected void paintSelectionBorder(Graphics g) {
			// A white highlight would not show. Both highlight and locked-handle colours take the
			// border colour before the superclass draws the border.
			if (NGUtils.getSelectionColor().equals(Color.WHITE)) {
				lockedHandleColor = NGUtils.getBorderColor();
				highlightColor = NGUtils.getBorderColor();
			}
			super.paintSelectionBorder(g);
		}
	};
	
	/**
	 * Holds 0 until the first refresh runs.
	 */
	int orientation;

	public GeneView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		return renderer;
	}
	
	@Override
	public void refresh(GraphLayoutCache cache, CellMapper mapper,
			boolean createDependentViews) {
		super.refresh(cache, mapper, createDependentViews);
		
		CellView cds = null;
		CellView product = null;
		
		// The latest child of each kind replaces the earlier one until both kinds are found, and
		// then the loop stops.
		for(CellView childCellView : getChildViews()) {
			DefaultGraphCell c = (DefaultGraphCell) childCellView.getCell();
			Object userObject = c.getUserObject();
			
			if (userObject instanceof CDS)  {
				cds = childCellView;
				
				if (product != null)
					break;
				
			} else if (userObject instanceof GeneProduct)  {
				product = childCellView;
				
				if (cds != null)
					break;
			}
		}		
		
		// For example, a CDS centre x of 120 against a product at 80 gives RIGHT_TO_LEFT. If
		// either view or its bounds is absent, the code is -1.
		if (cds != null && product != null && cds.getBounds() != null && product.getBounds() != null) {
			// The CDS must be strictly to the right for 1; equal center x counts as 0.
			if(cds.getBounds().getCenterX() > product.getBounds().getCenterX())
				orientation = NGUtils.RIGHT_TO_LEFT_ORIENTATION;
			else
				orientation = NGUtils.LEFT_TO_RIGHT_ORIENTATION;
		} else
			orientation = -1;
	}
	
	// 0 = Promoter left, Product right
	// 1 = Product left, Promoter right
	// -1 = product or promoter missing or without bounds
	public int getOrientation() {
		return orientation;
	}
}
