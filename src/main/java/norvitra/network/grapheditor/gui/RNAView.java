/*
 * RNA vertex view whose renderer depends on the cell's count attribute. A count of exactly 1 gives
 * the plain semi-rounded shape, and any other value gives the stacked RNARenderer.
 */
package norvitra.network.grapheditor.gui;

import org.jgraph.JGraph;

public class RNAView extends GeneProductView
{
    /**
     * Both renderers are static, so all RNAView instances share them.
     */
    protected static final NGVertexRenderer singleRenderer = new SemiRoundRectangleRenderer();
	protected static final NGVertexRenderer multiRenderer = new RNARenderer();
	
	public RNAView(JGraph graph, Object cell) {
		super(graph, cell);
	}
	
	public NGVertexRenderer getRenderer() {
		
		if(NetworkGraphConstants.getCount(getAllAttributes()) == 1) {
			return singleRenderer;
		}
		return multiRenderer;
	}
	

}
