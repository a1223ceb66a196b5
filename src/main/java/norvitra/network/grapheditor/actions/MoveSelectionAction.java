/*
 * Nudges the selected graph cells by 5 units in one direction, fixed at construction. The
 * selection is first widened: a vertex tied to a gene, or a gene-expression edge, pulls in every
 * descendant cell of that gene, and ports are skipped. Each collected vertex then gets new bounds,
 * and each edge shifts its inner control points while its endpoints stay put. All changes go to
 * the layout cache in a single edit. If any shifted coordinate would fall below zero, the method
 * returns and nothing moves.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingConstants;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

/**
 * User action for moving the current selection of the editor in a given
 * direction.<br>
 */
public class MoveSelectionAction
	extends NetworkEditorAction
{
	
	/**
	 * SwingConstants.RIGHT moves right, LEFT left, TOP up and any other value down, always by 5
	 * units.
	 */
	protected int direction;
	
	public MoveSelectionAction(NetworkEditor pEditor, int pDirection)
	{
		super(pEditor);
		direction = pDirection;
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		NetworkGraph    lGraph       = getEditor().getGraph();
		GraphLayoutCache lView        = lGraph.getGraphLayoutCache();
		GraphModel    lModel       = lGraph.getModel();
		// Each key is a cell, and its value holds the attributes to apply to that cell.
		Map          lChanges     = new Hashtable(); // Maps cells on attributes
		// A set is used so that a cell reached through several selected cells of the same gene is
		// moved only once.
		Set		     lSel         = new HashSet();
		
		Object[]    lSelection = lGraph.getSelectionCells();
		int         ln         = lSelection.length;
		
		for (int i = 0; i < ln; i++) {
			DefaultGraphCell lCell = (DefaultGraphCell) lSelection[i];
			
			if (lCell instanceof DefaultPort)
				continue;
			
			// The user object is cast to Entity before getGeneFromEntity is called, so any vertex
			// reaching this test must carry an Entity.
			if (DefaultGraphModel.isVertex(lModel, lCell) &&
				(NetworkModelUtils.getGeneFromEntity((Entity) lCell.getUserObject()) != null)) {
				// A gene vertex is its own group; any other gene-linked vertex is taken to sit
				// directly under its gene cell, so its parent is used.
				DefaultGraphCell lGene = (lCell.getUserObject() instanceof Gene) ? lCell : (DefaultGraphCell) lCell.getParent();
				List<DefaultGraphCell> lToSelect = getGeneCells(lModel, lGene);
				lSel.addAll(lToSelect);
			}
			else if (lModel.isEdge(lCell) && (lCell.getUserObject() instanceof GeneExpression)) {
				// An expression edge is grouped through its source vertex's parent, which is taken
				// as the gene cell.
				DefaultGraphCell lSourceVertex = (DefaultGraphCell) DefaultGraphModel.getSourceVertex(lModel, lCell);
				DefaultGraphCell lGene         = (DefaultGraphCell) lSourceVertex.getParent();
				List<DefaultGraphCell>     lToSelect    = getGeneCells(lModel, lGene);
				lSel.addAll(lToSelect);
			}
			else
				lSel.add(lCell);
		}
		
		for (Object aLSel : lSel) {
			DefaultGraphCell lCell = (DefaultGraphCell) aLSel;
			AttributeMap     lMap  = new AttributeMap();
			
			if (lModel.isEdge(lCell)) {
				// An edge with no points list gets an empty attribute map and keeps its shape.
				List lPoints = GraphConstants.getPoints(lCell.getAttributes());
				if (lPoints != null) {
					List lNewPoints = new ArrayList();
					// The first and last points are copied unchanged, so only the inner bends
					// move; for example, (0,0),(10,10),(20,0) moved RIGHT becomes
					// (0,0),(15,10),(20,0).
					lNewPoints.add(lPoints.get(0));
					for (int j = 1; j < lPoints.size() - 1; j++) {
						Point2D lPoint = (Point2D) lPoints.get(j);
						double  x      = lPoint.getX();
						double  y      = lPoint.getY();
						
						switch (direction) {
							case SwingConstants.RIGHT:
								x += 5;
								break;
							case SwingConstants.LEFT:
								x -= 5;
								// Returning here drops every change already collected, so the
								// whole move is refused rather than partly applied.
								if (x < 0)
									return;
								break;
							case SwingConstants.TOP:
								y -= 5;
								if (y < 0)
									return;
								break;
							default:
								y += 5;
						}
						lNewPoints.add(new Point2D.Double(x, y));
					}
					lNewPoints.add(lPoints.get(lPoints.size() - 1));
					GraphConstants.setPoints(lMap, lNewPoints);
				}
			}
			else if (!lModel.isPort(lCell)) {
				// Any cell that is neither an edge nor a port is expected to be a vertex.
				assert (DefaultGraphModel.isVertex(lModel, lCell));
				
				Rectangle2D lRect = GraphConstants.getBounds(lCell.getAttributes());
				double   	 x    = lRect.getX();
				double    	 y    = lRect.getY();
				switch (direction) {
					case SwingConstants.RIGHT:
						x += 5;
						break;
					case SwingConstants.LEFT:
						x -= 5;
						if (x < 0)
							return;
						break;
					case SwingConstants.TOP:
						y -= 5;
						if (y < 0)
							return;
						break;
					default:
						y += 5;
				}
				// Width and height are kept and only the origin shifts; for example, a box at (3,
				// 8) moved TOP ends at (3, 3), while moved LEFT it gives x -2 and the method
				// returns.
				GraphConstants.setBounds(lMap, new Rectangle2D.Double(x, y, lRect.getWidth(), lRect.getHeight()));
			}
			lChanges.put(lCell, lMap);
		}
		
		// The edit is skipped when nothing was collected, as with an empty selection.
		if (!lChanges.isEmpty())
			lView.edit(lChanges);
		
	}
	
	
	private List<DefaultGraphCell> getGeneCells(GraphModel pModel,
												DefaultGraphCell pGene) {
		// The descendants include the gene cell itself, which is removed so that the group cell
		// gets no attributes of its own.
		List lGenes = new ArrayList(DefaultGraphModel.getDescendants(pModel, new Object[] {pGene}));
		lGenes.remove(pGene);
		return lGenes;
	}
}
