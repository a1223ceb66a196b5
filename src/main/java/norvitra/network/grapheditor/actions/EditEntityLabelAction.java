/*
 * Renames the single selected entity. The action is enabled only when the editor's selection holds
 * exactly one Entity, and it re-checks this on each selection event it receives as a registered
 * listener. When run on a gene, it opens a modal dialog prefilled with the gene's label, or with
 * its name when no label can be read, and stores the entered text as the new label. Any other
 * selected cell is handed to the graph's in-place cell editor instead.
 */
package norvitra.network.grapheditor.actions;

import arom.kr.model.UnknownValueException;

import helix.util.ui.HParametersDialog;
import helix.util.ui.parameters.StringParameter;

import norvitra.core.ui.Services;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;

import java.awt.event.ActionEvent;

import org.jgraph.graph.DefaultGraphCell;

/**
 * User action for editing the label of an entity.
 */
public class EditEntityLabelAction
	extends NetworkEditorAction
	implements GVSelectionListener
{
	
	public EditEntityLabelAction(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Rename");
		putValue(SMALL_ICON, Services.getIconService().getIcon("std.edit"));
		putValue("BigIcon", Services.getIconService().getIcon("std.edit.big"));
		
		// The enable state is computed before the listener is registered, so it is correct even if
		// no selection event ever arrives.
		updateEnableState();
		getEditor().addSelectionListener(this);
	}
	
	/** Update the enable state with respect to the current selection */
	public void updateEnableState() {
		// The null check runs first, so size() and iterator() are never called on a missing
		// selection; an empty or multi-item selection disables the action.
		setEnabled(
				   (getEditor().currentSelection() != null) &&
				   (getEditor().currentSelection().size() == 1) &&
				   (getEditor().currentSelection().iterator().next() instanceof Entity)
		);
	}
	
	@Override
	public void selectionChanged(GVSelectionEvent pEvent)
	{
		updateEnableState();
	}
	
	/*
	* (non-Javadoc)
	* @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	*/
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The cell comes from the graph's own selection, while the enable state is computed from
		// the editor's selection.
		Object lCell = getEditor().getGraph().getSelectionCell();
		
		if (((DefaultGraphCell) lCell).getUserObject() instanceof Gene) {
			Gene           lGene    = (Gene) ((DefaultGraphCell) lCell).getUserObject();
			HParametersDialog lDialog  = new HParametersDialog(
					Services.getServices().getDesktopService().getMainFrame(),
					"Rename gene",
					"Choose name for gene",
					true,
					false);
			
			String lLabel = null;
			// A gene whose label() throws UnknownValueException is treated as unlabeled, so the
			// text field below shows getName() instead.
			try {
				lLabel = lGene.label();
			} catch (UnknownValueException ex) {
				lLabel = null;
			}
			
			lDialog.addTextfield(
					"name", "gene name", (lLabel != null) ? lLabel : lGene.getName(), false);
			
			lDialog.setLocationRelativeTo(Services.getDesktopService().getMainFrame());
			
			// The label is written only when start() returns true.
			if (lDialog.start()) {
				String lName = (String) ((StringParameter) lDialog.getParameter("name")).getValue();
				// A null value leaves the existing label unchanged.
				if (lName != null)
					lGene.label(lName);
			}
		}
		else
			getEditor().getGraph().startEditingAtCell(lCell);
	}
}
