/*
 * Adds a promoter to the gene behind the selected graph cell. getGene maps the selected cell's
 * entity to its gene, and the selection listener keeps the action enabled only while one is found.
 * actionPerformed asks for a name in a modal dialog, makes a unique id in the knowledge base,
 * creates the promoter in the model and then places it on the graph.
 */
package norvitra.network.grapheditor.actions;

import helix.util.ui.HParametersDialog;
import helix.util.ui.parameters.Constraint;
import helix.util.ui.parameters.NotEmptyConstraint;
import helix.util.ui.parameters.StringParameter;

import norvitra.core.ui.Services;
import norvitra.core.util.arom.ANameUtils;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.NorvitraNetworkResources;
import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.Promoter;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;

public class AddPromoterToGeneAction extends NetworkEditorAction implements GVSelectionListener {
		
	public AddPromoterToGeneAction(NetworkEditor editor) {
		super(editor);
		putValue(Action.NAME, "Add promoter");
		putValue(Action.SMALL_ICON, 
				NorvitraNetworkResources.getSObject("grapheditor.tool.addPromoter.icon.small"));
		putValue("BigIcon", 
				NorvitraNetworkResources.getSObject("grapheditor.tool.addPromoter.icon"));
		getEditor().addSelectionListener(this);
		updateEnableState();
	}
	
	public void updateEnableState() {
		setEnabled(getGene() != null);
	}
	
	public void actionPerformed(ActionEvent evt) {
		Gene gene = getGene();
		if (gene != null) {
			GeneProduct geneProduct = gene.getGeneProduct();
			HParametersDialog pd = new HParametersDialog(
					Services.getServices().getDesktopService().getMainFrame(), 
					"Promoter creation dialog", "Set promoter name", true, false);
			// The default is "P_" plus the gene product name; if the NotEmptyConstraint rejects
			// it, numbered variants P2_, P3_ and so on are tried until one passes.
			String defaultPromoterName = "P_"+geneProduct.getName(); 
			Constraint c = new NotEmptyConstraint();
			int count = 2; 
			while (! c.isValid(defaultPromoterName)) {
				defaultPromoterName = "P"+count+"_"+geneProduct.getName(); 
				count++;
			}
			// Attaching the constraint to the field makes the dialog refuse an empty name.
			pd.addTextfield("productName", "product name", defaultPromoterName, c, false);
			pd.setLocationRelativeTo(Services.getDesktopService().getMainFrame());
			// start() gives false when the dialog is cancelled, and then nothing is created.
			if (pd.start()) {
				String name = (String) ((StringParameter)pd.getParameter("productName")).getValue();
				// The name is kept as typed while only the id is made unique in the knowledge
				// base, so two promoters may share a name.
				String id = ANameUtils.makeUniqueName(getEditor().getModel().getKb(), name);
				Promoter promoter = getEditor().getModel().createPromoterForGene(getEditor().getNetwork(), id, name, gene); 
				getEditor().getGraph().addEntity(promoter, null, null);
			}     
		}
	}

	public Gene getGene() {
		// Gives null when nothing is selected, the cell is not a DefaultGraphCell, or its user
		// object is not an Entity; otherwise the result is whatever NetworkModelUtils finds for
		// that entity.
		Object o = getEditor().getGraph().getSelectionCell();
		if (o==null || ! (o instanceof DefaultGraphCell) || 
				! (((DefaultGraphCell)o).getUserObject() instanceof Entity)) {
			return null;
		}
		return NetworkModelUtils.getGeneFromEntity((Entity)((DefaultGraphCell)o).getUserObject());
	}
	
	public void selectionChanged(GVSelectionEvent event) {
		updateEnableState();
	}
	

}
