/*
 * Creates a standalone regulating-entity vertex where the user drew a rectangle. The rectangle is
 * converted from screen to graph coordinates, and a modal dialog asks for a non-empty name and one
 * of six entity types. The model creates the entity under an identifier made unique in the
 * knowledge base. The graph then adds its cell at the rectangle's top-left corner; a cancelled
 * dialog returns null and creates nothing.
 */
package norvitra.network.grapheditor.actions;

import helix.util.ui.HParametersDialog;
import helix.util.ui.parameters.NotEmptyConstraint;
import helix.util.ui.parameters.StringParameter;

import norvitra.core.ui.Services;
import norvitra.core.util.arom.ANameUtils;
import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Drug;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.RegulatingEntity;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.DefaultGraphCell;

public class RegulatingEntityTool
	extends VertexCreatorTool
{

	/**
	 * Constructor.
	 */
	public RegulatingEntityTool(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Add an entity");
		putValue(SHORT_DESCRIPTION,
				 "<html>Add an entity: Protein, RNA, Metabolite, Chemical Entity or External Signal");
		putValue(SMALL_ICON, NorvitraNetworkResources.getSObject(
				"grapheditor.tool.protein.icon"));
	}

	@Override
	protected DefaultGraphCell addVertex(Rectangle2D pR)
	{
		// Cloning keeps the caller's rectangle unchanged by the conversion to graph coordinates.
		Rectangle2D lScreenBounds = (Rectangle2D) pR.clone();
		Rectangle2D lGraphBounds = getEditor().getGraph().fromScreen(lScreenBounds);

		HParametersDialog lParams = new HParametersDialog(
				Services.getServices().getDesktopService().getMainFrame(),
				"Entity creation",
				"Choose entity type and name",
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
				"Entity type", 
				new String[] {"Protein", "RNA", "Chemical Entity", "Metabolite",
				"Drug", "External Signal"}, "Protein");

		lParams.setLocationRelativeTo(Services.getDesktopService().getMainFrame());
		if (lParams.start())	{
			String    lProdName = (String) ((StringParameter) lParams.getParameter("productName")).getValue();
			// Unique identifier in the knowledge base; the entered name stays the label
			String    lProdId   = ANameUtils.makeUniqueName(getEditor().getModel().getKb(), lProdName);
			String lClsName = lParams.getParameter("productClass").getValue().toString();
			// Labels map to classes by exact text, and any label not matched falls through to
			// ExternalSignal.class; among the six offered, only "External Signal" reaches that
			// case, so renaming another option would map it there too.
			Class lProdClass = lClsName.equals("Protein") ? Protein.class : 
								lClsName.equals("RNA") ? RNA.class :
								lClsName.equals("Metabolite") ? Metabolite.class :
								lClsName.equals("Drug") ? Drug.class :
								lClsName.equals("Chemical Entity") ? ChemicalEntity.class :
								ExternalSignal.class;

			// A null name returns null without creating an entity.
			if(lProdName != null)	{
				RegulatingEntity lENT = getEditor().getModel().createRegulatingEntity(
						getEditor().getNetwork(),
						lProdId, lProdName, lProdClass);

				// Coordinates are truncated to ints; for example, (7.9, 3.1) places the cell at
				// (7, 3).
				return getEditor().getGraph().addEntity(lENT, new Point((int) lGraphBounds.getX(), (int) lGraphBounds.getY()), null);
			}
			else
				return null;
		}
		else
			return null;
	}

}
