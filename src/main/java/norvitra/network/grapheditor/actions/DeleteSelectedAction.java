/*
 * Deletes the selected graph items by removing their model instances. The action is enabled only
 * while the editor reports a non-empty selection, re-checked on each selection change;
 * actionPerformed collects the user object of each selected cell and hands them all to the model
 * in one call.
 */
package norvitra.network.grapheditor.actions;

import arom.kr.model.AMInstance;

import norvitra.core.ui.Services;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;

public class DeleteSelectedAction extends NetworkEditorAction implements GVSelectionListener {
			
	public DeleteSelectedAction(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Delete");
		String name = "std.delete";
		putValue(Action.SMALL_ICON, Services.getIconService().getIcon(name));
		putValue("BigIcon", Services.getIconService().getIcon(name+".big"));
		updateEnableState();
		getEditor().addSelectionListener(this);
	}
	
	public void updateEnableState() {
		// A null selection and an empty one both disable the action.
		setEnabled(getEditor().currentSelection() != null && getEditor().currentSelection().size()>0);
	}            
	
	public void actionPerformed(ActionEvent evt) {
		NetworkGraph graph = getEditor().getGraph();
		Object[] cells = graph.getSelectionCells();			
		Collection aa = new ArrayList();
		for (int i=0 ; i<cells.length ; i++) 
			aa.add((AMInstance) ((DefaultGraphCell) cells[i]).getUserObject());
		// Only the model is edited here; nothing in this method removes cells from the graph.
		getEditor().getModel().removeInstances(aa, true);
	}
	
	public void selectionChanged(GVSelectionEvent event) {
		updateEnableState();
	}

}
