/*
 * Creates a gene vertex where the user drew a rectangle. The screen rectangle is converted to
 * graph coordinates, and a modal dialog asks for a non-empty product name and a Protein or RNA
 * product type. The gene is looked up, or created, under an identifier made unique in the
 * knowledge base. Its graph cell is then added at the rectangle's top-left corner; a cancelled
 * dialog yields null.
 */
package norvitra.network.grapheditor.actions;

import helix.util.ui.HParametersDialog;
import helix.util.ui.parameters.NotEmptyConstraint;
import helix.util.ui.parameters.StringParameter;

import norvitra.core.ui.Services;
import norvitra.core.util.arom.ANameUtils;
import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.Gene;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.DefaultGraphCell;

public class GeneTool
	extends VertexCreatorTool
{
	public GeneTool(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Add Gene");
		putValue(SHORT_DESCRIPTION, "<html>Add a new gene (CDS and Protein/ARN)");
		putValue(SMALL_ICON, NorvitraNetworkResources.getSObject("grapheditor.tool.gene.icon"));
	}
	
	@Override
	protected DefaultGraphCell addVertex(Rectangle2D pR)
	{
		// The rectangle is cloned so the conversion to graph coordinates cannot alter the caller's
		// rectangle.
		Rectangle2D lScreenBounds = (Rectangle2D) pR.clone();
		Rectangle2D lGraphBounds = getEditor().getGraph().fromScreen(lScreenBounds);
		
		HParametersDialog lParams = new HParametersDialog(
				Services.getServices().getDesktopService().getMainFrame(),
				"Gene creation dialog",
				"Set product options",
				true,
				false);
		
		lParams.addTextfield(
				"productName",
				"Product name",
				null,
				new NotEmptyConstraint(),
				false);
		
		lParams.addRadioPanel(
				"productClass",
				"Product type", new String[] {"Protein", "RNA"},
				"Protein");
		
		lParams.setLocationRelativeTo(Services.getDesktopService().getMainFrame());
		if (lParams.start()) {
			String    lProdName = (String) ((StringParameter) lParams.getParameter("productName")).getValue();
			// Unique identifier in the knowledge base; the entered name stays the label
			String    lProdId   = ANameUtils.makeUniqueName(getEditor().getModel().getKb(), lProdName);
			// The radio value is compared only with "Protein"; any other value, including "RNA",
			// maps to RNA.class.
			Class lProdClass = lParams.getParameter("productClass").getValue().equals("Protein") ? Protein.class : RNA.class;
			
			// The gene is looked up by the identifier just produced, and a new one is created only
			// when none exists.
			Gene lGene = getEditor().getModel().getGene(lProdId);
			if (lGene == null) {
				// The gene, CDS and product identifiers and labels are derived from the product's;
				// for example, identifier lacZ with name lacZ gives lacZ_GENE, lacZ_CDS and lacZ,
				// plus the array entry P_lacZ.
				lGene = getEditor().getModel().createGene(
						getEditor().getNetwork(),
						lProdId + "_GENE", lProdName + "_GENE",
						lProdId + "_CDS", lProdName + "_CDS",
						lProdId, lProdName,
						lProdClass, new String[] {"P_" + lProdId},
						null, null, true);
			}
			else if (getEditor().getGraph().getCell(lGene) != null) {
			}
			// Graph coordinates are truncated to ints; for example, x 12.7 and y 40.2 place the
			// cell at (12, 40).
			return getEditor().getGraph().addEntity(lGene, new Point((int) lGraphBounds.getX(), (int) lGraphBounds.getY()), null);
		}
		
		// A null result tells the caller that no vertex was created.
		return null;
		
	}
}
