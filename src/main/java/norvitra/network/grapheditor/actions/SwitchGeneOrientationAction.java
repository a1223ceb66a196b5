/*
 * Toggles one selected gene between horizontal and vertical layout in the network editor. The
 * action registers as a selection listener on the editor, so each selection change runs
 * getGeneCell again and enables the action only when exactly one cell is selected and its entity
 * resolves to a gene. When triggered, it reads the gene view's current orientation from the graph
 * layout cache and passes the other orientation to NGUtils.setGeneOrientation.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.NGUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.gui.GeneView;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.SwingConstants;

import org.jgraph.graph.DefaultGraphCell;

/**
 * Action for switching the orientation of a gene. Allows the user to switch
 * between horizontal and vertical gene orientation.
 */
public class SwitchGeneOrientationAction extends NetworkEditorAction
                                         implements GVSelectionListener {

    /**
     * @param editor parent network editor
     */
    public SwitchGeneOrientationAction(NetworkEditor editor) {
        super(editor);
        putValue(Action.NAME, "Switch gene orientation"); //$NON-NLS-1$
        // Registering here makes the enabled state follow every later selection change, and the
        // next line sets the state for whatever is selected at construction.
        getEditor().addSelectionListener(this);
        updateEnableState();
    }

    public void updateEnableState() {
        setEnabled(getGeneCell() != null);
    }

    /**
     * Returns the selected gene cell if only one cell is selected
     * and this cell is a gene
     * @return a gene cell or <code>null</code>
     */
    public DefaultGraphCell getGeneCell() {
        DefaultGraphCell rc = null;
        // A selection of zero or several cells leaves the result null, which disables the action.
        if (getEditor().getGraph().getSelectionCount() == 1) {
            Object cell = getEditor().getGraph().getSelectionCell();
            if (cell != null &&
                    cell instanceof DefaultGraphCell &&
                    ((DefaultGraphCell)cell).getUserObject() instanceof Entity) {
                Entity ge = (Entity)((DefaultGraphCell)cell).getUserObject(); 
                // The selected cell may hold any entity; its gene is looked up and the gene's own
                // graph cell is returned, which need not be the selected cell.
                Gene g = NetworkModelUtils.getGeneFromEntity(ge);
                if (g != null) {
                    rc = getEditor().getGraph().getCell(g);
                }
            }
        }
        return rc;
        
    }
    
    @SuppressWarnings("synthetic-access") //$NON-NLS-1$
    public void actionPerformed(ActionEvent e) {
        DefaultGraphCell geneCell = getGeneCell();
        if (geneCell != null) {
            // Horizontal is the default, and only a current horizontal orientation switches to
            // vertical. For example, a view reporting VERTICAL matches no case, so HORIZONTAL is
            // applied.
            int geneOrientation = SwingConstants.HORIZONTAL;
            // The mapping is read without creating a view (false), and the cast requires the
            // cell's view to be a GeneView.
            GeneView view = (GeneView)getEditor().getGraph()
            .getGraphLayoutCache().getMapping(geneCell, false);
            switch (view.getOrientation()) {
            case SwingConstants.HORIZONTAL:
                geneOrientation = SwingConstants.VERTICAL;
            default:
            }
            NGUtils.setGeneOrientation(geneCell, geneOrientation, 
                    getEditor().getGraph().getGraphLayoutCache(), false);
        }
    }

    @Override
    @SuppressWarnings("synthetic-access") //$NON-NLS-1$
    public void selectionChanged(GVSelectionEvent e) {
        updateEnableState();
    }
}
