package norvitra.network.grapheditor.gui;

import org.jgraph.JGraph;

/**
 * CDS Entity view representation for graph display
 */

public class CDSView extends NGVertexView {

	/** the graph being editted */
	protected JGraph graph;
	
    /**
     * @param graph being editted
     * @param cell drawn cell
     */
    public CDSView(JGraph graph, Object cell) {
        super(cell);
        this.graph = graph;
    }
    
    @SuppressWarnings("boxing") //$NON-NLS-1$
    @Override
    public void translate(double dx, double dy) {
    	/*
    	 * allows movement only when the parent cell is selected
    	 */
    	if (!graph.isCellSelected(getParentView().getCell())) {
    		super.translate(0, 0);
    	} else {
    		super.translate(dx, dy);
    	}
    }
}
