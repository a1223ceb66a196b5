package norvitra.network.grapheditor.gui;

import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.NGUtils;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;

import java.awt.geom.Rectangle2D;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;

/**
 * GeneExpression gene expression edge
 */

public class GeneExpressionView extends NGEdgeView {

	public GeneExpressionView(Object cell) {
		super(cell);
	}
	
	@Override 
	public void update(GraphLayoutCache cache)
	{
		// super.update runs first so source, target and their parents are current.
		super.update(cache);		

		// There need to be two non-null parents
		if (getSource() == null || getTarget() == null || getSource().getParentView() == null|| getTarget().getParentView() == null) 
		    return;
		
        Rectangle2D srcB = GraphConstants.getBounds(getSource().getParentView().getAllAttributes()); 
        Rectangle2D trgB = GraphConstants.getBounds(getTarget().getParentView().getAllAttributes());
	    if(srcB == null || trgB == null) return;
	    
	    //The gene's product decides the y coordinate where the gene expression edge connects to the product
	    GeneProduct product = (GeneProduct)NetworkModelUtils.getProduct((GeneExpression)((DefaultGraphCell)getCell()).getUserObject());
	    // The number of gene expressions producing this product; it is 0 when the product or its
	    // list is null.
	    int prodnum = (product == null || product.IsProductOfGeneExpression()==null)?0:product.IsProductOfGeneExpression().size();
	    
	    // If more than one gene expression originates in a product view/node
	    // re-arrange when gene is dropped, and when product is selected and is dragged out of a gene 
	    int y;
	    if (prodnum > 1) { 
	    	// Put each new gene expression a fixed distance under the previous and distribute the
	    	// gene expressions evenly in the product node (considering the size of the intermediate node)
	    	y = (int) (trgB.getY() + trgB.getHeight() - srcB.getHeight());
	    	int shift = (int) ((trgB.getHeight()-srcB.getHeight())/(prodnum+1));    	
	    	// The source cell is cast to DefaultPort; the parent is the vertex that owns it.
	    	DefaultGraphCell parent = (DefaultGraphCell) ((DefaultPort) getSource().getCell()).getParent();
	    	// In case an edge for which the real source is temporarily a Port (when dragging a product from a gene)
	    	if (parent!= null && parent.getParent() != null) {
	    		int promoterIndex = NGUtils.getIndexOfPromoterInGene(parent, cache);
	    		y -= shift * (promoterIndex+1);
	    	}
    	} else { // Only 1 gene expression edge: put it in the middle of the product node 
    	   // With a single gene expression, the edge meets the product at its vertical center.
    	   y = (int) trgB.getCenterY();	
    	}

		//Set the second point of the gene expression edge to (center x of the source, y)
		setPoint(1,getAttributes().createPoint(srcB.getCenterX(),y));
	}

}
