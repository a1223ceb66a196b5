package norvitra.network.grapheditor.gui;

/**
 * Chemical entity view, rendered as a single circle or as a stack when count is not 1
 */
public class ChemicalEntityView extends NGVertexView {

    /**
     * One renderer instance per kind is shared by every chemical entity view.
     */
    protected static final NGVertexRenderer singleRenderer = 
        new CircleRenderer();
    
    protected static final NGVertexRenderer multiRenderer = 
        new ChemicalEntityRenderer();

    /**
     * @param cell modeled object
     */
    public ChemicalEntityView(Object cell) {
        super(cell);
    }
    
    public NGVertexRenderer getRenderer() {
        // Chosen on every call, so a count change switches the renderer without rebuilding the
        // view. Any count other than 1, including 0, uses the stacked renderer.
        if (NetworkGraphConstants.getCount(getAllAttributes()) == 1) {
            return singleRenderer;
        }
        else {
            return multiRenderer;
        }
    }

}
