/*
 * Merging view for regulation cells: an edge merges into this view when its user object is a
 * Regulation that does not equal the one held by this view's cell.
 */
package norvitra.network.grapheditor.gui;

import norvitra.network.model.Regulation;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;

public class RegulationView extends MergingView {

	public RegulationView(JGraph graph, Object cell) {
		super(graph, cell);
	}
	
	protected boolean isMergingEdge(DefaultEdge e)
	{
		return (e.getUserObject() instanceof Regulation) 
				&& !(((DefaultGraphCell)getCell()).getUserObject().equals(e.getUserObject()));
	}
}
