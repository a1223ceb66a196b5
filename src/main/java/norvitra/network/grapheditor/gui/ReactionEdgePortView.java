/*
 * Port view for reaction edge ports that creates its ReactionEdgePortRenderer on first request and
 * stores the partial value, 0 by default for the whole edge, that tells the renderer what to
 * preview.
 */
package norvitra.network.grapheditor.gui;

import org.jgraph.JGraph;

public class ReactionEdgePortView extends NGPortView {

	protected NGPortRenderer renderer;
	protected int partial = 0;
	
	public ReactionEdgePortView(Object cell, JGraph graph) {
		super(cell, graph);
	}
	
	public NGPortRenderer getRenderer()
	{
		if(renderer == null)
			renderer = new ReactionEdgePortRenderer(graph);
		return renderer;
	}
	
	public void setPartial(int partial)
	{
		this.partial = partial;
	}
	
	public int getPartial()
	{
		return partial;
	}
}
