/*
 * Edits the number of monomers of the single selected entity. Each selection change refreshes the
 * cached entity field, keeping an entity only when its count is defined. The action is enabled
 * only when that entity is also not tied to a gene. Running it reads the current count and asks
 * for a new value from 1 to 9 in a modal spinner dialog; when the value differs, it writes the
 * value to the model and updates the graph's multimer drawing.
 */
package norvitra.network.grapheditor.actions;

import helix.util.ui.HParametersDialog;
import helix.util.ui.parameters.BoundedLongConstraint;
import helix.util.ui.parameters.LongParameter;

import norvitra.core.ui.Services;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Entity;
import norvitra.network.model.GeneProduct;

import java.awt.event.ActionEvent;

/**
 * User action for defining the number of monomers of a molecule
 */
public class SetCountAction
	extends NetworkEditorAction
	implements GVSelectionListener
{
	/**
	 * This field is written only by updateEnableState, and actionPerformed relies on it matching
	 * the current selection.
	 */
	protected Entity entity = null;
	
	public SetCountAction(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Set number of monomers");
		
		updateEnableState();
		getEditor().addSelectionListener(this);
	}
	
	/*
	 (non-Javadoc)
	 @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		
		// The dialog opens only for a non-null entity whose count is defined.
		if (!((entity == null) || !NetworkModelUtils.isCountDefined(entity))) {
			final long lDft = 1;
			long       lCount;
			
			if (entity instanceof ChemicalEntity)
				lCount = ((ChemicalEntity) entity).count();
			else {
				// An entity with a defined count that is not a ChemicalEntity is taken to be a
				// GeneProduct.
				assert entity instanceof GeneProduct;
				lCount = ((GeneProduct) entity).count();
			}
			
			HParametersDialog lDialog = new HParametersDialog(
					Services.getServices().getDesktopService().getMainFrame(),
					"Multimer management",
					"Choose number of monomers for entity",
					true,
					false);
			
			
			// The spinner allows values 1 through 9, with 1 as its default.
			lDialog.addSpinner("count", "Count", lCount,
							   new BoundedLongConstraint(1, 9), lDft);
			
			lDialog.setLocationRelativeTo(Services.getDesktopService().getMainFrame());
			if (lDialog.start()) {
				long lNewCou = (Long) ((LongParameter) lDialog.getParameter("count")).getValue();
				
				// An unchanged count skips both the model write and the redraw.
				if (lNewCou != lCount) {
					getEditor().getModel().setCount(entity, lNewCou);
					// updateMultimer receives the previous count, while the model already holds
					// the new one.
					getEditor().getGraph().updateMultimer(entity, (int) lCount);
				}
			}
		}
	}
	
	/** Update the enable state with respect to the current selection */
	public void updateEnableState()
	{
		Object lCur = null;
		
		if ((getEditor().currentSelection() != null) &&
			(getEditor().currentSelection().size() == 1))
			lCur = getEditor().currentSelection().iterator().next();
		if ((lCur instanceof Entity) && NetworkModelUtils.isCountDefined((Entity) lCur))
			entity = (Entity) lCur;
		else
			entity = null;
		
		// When there is no single counted entity, entity is null here, and isCountDefined is
		// called with null.
		setEnabled(NetworkModelUtils.isCountDefined(entity) && NetworkModelUtils.getGeneFromEntity(entity) == null);
	}
	
	@Override
	public void selectionChanged(GVSelectionEvent pE)
	{
		updateEnableState();
	}
	
}
