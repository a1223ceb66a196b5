/*
 * Swing UI delegate for the network graph that adjusts JGraph's default behaviour: selection
 * colours, a mouse handler that does not start in-place editing, and a root handle that tidies
 * gene layouts after a drag. After a drop, a selected gene product moved without its gene triggers
 * a check of its gene's promoter and CDS positions against the gene's orientation. Selected
 * promoters moved without their gene are then realigned to it.
 */
package norvitra.network.grapheditor;

import norvitra.network.grapheditor.gui.GeneView;
import norvitra.network.model.CDS;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.Promoter;

import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import org.jgraph.graph.CellHandle;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphContext;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.plaf.basic.BasicGraphUI;

	public class NetworkGraphUI extends BasicGraphUI {
	
		protected void installDefaults() {
			super.installDefaults();
			// Locked handles and highlights both use the selection colour.
			graph.setLockedHandleColor(NGUtils.getSelectionColor());
			graph.setHighlightColor(NGUtils.getSelectionColor());
		}
	
		public CellHandle createHandle(GraphContext context) {
			// No handle is made when nothing is selected, when the graph is disabled, or when the
			// display is headless.
			if (context == null || context.isEmpty() || !graph.isEnabled())
				return null;
			else {
				try {
					return new NetworkGraphRootHandle(context);
				} catch (HeadlessException e) {
					return null;
				}
			}
		}
			
		protected MouseListener createMouseListener() {
			return new NGMouseHandler();
		}
	
		protected class NGMouseHandler extends MouseHandler {
	
			/**
			 * Returning false means the edit trigger never starts editing a cell in place.
			 */
			protected boolean handleEditTrigger(Object cell, MouseEvent e) {
				return false;
			}
		}	
	
		protected class NetworkGraphRootHandle extends RootHandle {
	
			/** Constructor to allow access from outer class. */
			public NetworkGraphRootHandle(GraphContext c) {
				super(c);
			}
	
			/**
			 * Invoked when the mouse button has been released on a component.
			 */
			public void mouseReleased(MouseEvent evt) {
				// The base class completes the move first, so the bounds read below are those
				// after the drop.
				super.mouseReleased(evt);
				GraphLayoutCache cache = graph.getGraphLayoutCache();
				List<DefaultGraphCell> draggedProducts = new ArrayList<DefaultGraphCell>();
				Object[] sel = graph.getSelectionCells();
				int len = sel.length;
				for (int i=0; i<len; i++) {
					DefaultGraphCell cell = (DefaultGraphCell) sel[i];
					// Collects products of gene expression that were dragged without their gene
					// being selected.
					if (cell.getUserObject() instanceof GeneProduct && 
						!((GeneProduct) cell.getUserObject()).IsProductOfGeneExpression().isEmpty() &&
						!graph.isCellSelected(cell.getParent()))
						draggedProducts.add(cell);
				}
				for (DefaultGraphCell productCell : draggedProducts) {
					int numChildren = productCell.getParent().getChildCount();
					CellView cds = null;
					CellView promoter = null;
					// The scan stops once both a CDS and a promoter are found. The asserts require
					// every such gene to contain both.
					for (int i=0; i<numChildren; i++) {
						DefaultGraphCell child = (DefaultGraphCell) productCell.getParent().getChildAt(i);
						if (child.getUserObject() instanceof CDS) {
							cds = cache.getMapping(child, false);
							if (promoter!=null) break;
						}
						else if (child.getUserObject() instanceof Promoter) {
							promoter = cache.getMapping(child, false);
							if (cds!=null) break;
						}
					}
					assert cds != null;
					assert promoter != null;
					// For example, in a right-to-left gene with the promoter centre at x=40 and
					// the CDS centre at x=90, 40 < 90, so right-to-left is applied again. Every
					// other orientation takes the default branch, which checks whether the
					// promoter lies to the right of the CDS and then applies left-to-right.
					switch (((GeneView) cache.getMapping(productCell.getParent(), false)).getOrientation()) {
						case NGUtils.RIGHT_TO_LEFT_ORIENTATION:
							if (promoter.getBounds().getCenterX() < cds.getBounds().getCenterX())
								NGUtils.setGeneOrientation((DefaultGraphCell) productCell.getParent(), 
									NGUtils.RIGHT_TO_LEFT_ORIENTATION, graph.getGraphLayoutCache(), true);
							break;
						default:
							if (promoter.getBounds().getCenterX() > cds.getBounds().getCenterX())
								NGUtils.setGeneOrientation((DefaultGraphCell) productCell.getParent(), 
									NGUtils.LEFT_TO_RIGHT_ORIENTATION, graph.getGraphLayoutCache(), true);
							break;
					}							
				}
				// prevent promoters from following the move of their parents genes
				// except to keep them aligned
				sel = graph.getSelectionCells();
				len = sel.length;
				for (int i=0; i<len; i++) {
					DefaultGraphCell cell = (DefaultGraphCell) sel[i];
					if (cell.getUserObject() instanceof Promoter && 
						!((Promoter) cell.getUserObject()).IsPromoterForGeneExpression().isEmpty() &&
						!graph.isCellSelected(cell.getParent())) {
						DefaultGraphCell parent = (DefaultGraphCell) cell.getParent();
						int orientation = ((GeneView) cache.getMapping(parent, false)).getOrientation();
						// The gene's current orientation is applied again with false, which
						// realigns the promoter with its gene.
						NGUtils.setGeneOrientation(parent, orientation, cache, false);
					}
				}
				
				
			}
		}
	}
