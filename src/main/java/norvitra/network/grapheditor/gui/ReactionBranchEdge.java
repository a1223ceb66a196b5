package norvitra.network.grapheditor.gui;

import org.jgraph.graph.DefaultEdge;

/**
 * Branch edge between a reaction edge and a participant; ReactionEdge keeps these in its input and
 * output lists.
 */
public class ReactionBranchEdge extends DefaultEdge{

	
	
    public ReactionBranchEdge(){
		//	just use the default constructor of default edge
    }

}
