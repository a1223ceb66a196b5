/*
 * Sets the single selected conversion to reversible or irreversible, with the target value fixed
 * at construction. The action listens to selection changes and is enabled only when exactly one
 * Conversion is selected and its reversibility differs from the target. Running it updates the
 * model and redraws the conversion's edge when the model reports a change.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Conversion;

import java.awt.event.ActionEvent;

/** User action for setting a conversion reversible or not.<br>
 *
 */
public class SetReversibleAction
	extends NetworkEditorAction
	implements GVSelectionListener
{
	
	/**
	 * True makes the action set conversions reversible and false irreversible; the value also
	 * chooses the action's name.
	 */
	private boolean flag;
	
	public SetReversibleAction(NetworkEditor pEditor, boolean pFlg)
	{
		super(pEditor);
		flag = pFlg;
		
		if (pFlg)
			putValue(NAME, "Set reversible");
		else
			putValue(NAME, "Set irreversible");
		
		updateEnableState();
		getEditor().addSelectionListener(this);
	}
	
	/** Update the enable state with respect to the current selection */
	public void updateEnableState()
	{
		Object lObject = null;
		if ((getEditor().currentSelection() != null) &&
			(getEditor().currentSelection().size() == 1))
			lObject = getEditor().currentSelection().iterator().next();
		
		// Because the action is enabled only when the value differs, at most one of a true/false
		// pair of these actions is enabled for a given conversion.
		setEnabled(
				   (lObject instanceof Conversion) &&
					(((Conversion) lObject).isReversible() != flag)
		);
	}
	
	/*
	* (non-Javadoc)
	* @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	*/
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// This relies on the enable state: the selection is assumed to hold exactly one
		// Conversion.
		Conversion lCon = (Conversion) getEditor().currentSelection().iterator().next();
		// The edge is redrawn only when setReversible returns true.
		if (getEditor().getModel().setReversible(lCon, flag))
			getEditor().getGraph().updateConversionEdge(lCon);
	}
	
	@Override
	public void selectionChanged(GVSelectionEvent e)
	{
		updateEnableState();
	}
}
