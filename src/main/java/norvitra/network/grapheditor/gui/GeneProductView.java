package norvitra.network.grapheditor.gui;

import norvitra.network.model.GeneProduct;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;

public abstract class GeneProductView extends NGVertexView{
	
	protected JGraph graph;

	public GeneProductView(JGraph graph, Object cell){
		super(cell);
		this.graph = graph;
	}
	
	@Override
	public void translate(double dx, double dy){
		// When the product comes from a gene expression and its parent is not selected, only
		// horizontal moves apply. This needs a non-null expression list and a parent view.
		if (!((GeneProduct)((DefaultGraphCell)getCell()).getUserObject()).IsProductOfGeneExpression().isEmpty() && !(graph.isCellSelected(getParentView().getCell()))){
			//Vertical translation gets ignored. The GeneProduct will stay in the same JGraph Grid
			super.translate(dx, 0);
		}else{
			super.translate(dx, dy);
		}
	}	
}
