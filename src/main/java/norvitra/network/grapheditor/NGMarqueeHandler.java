/*
 * Turns mouse, wheel and key input on the network graph editor into the action of whichever tool
 * is active: marquee selection, vertex or edge creation, zoom box, popup menu, or Ctrl-drag
 * panning of the enclosing viewport. A press records the start point and start port. Each drag
 * erases and redraws an XOR overlay (a line or a rectangle) and the port highlights, and works out
 * which side of a reaction edge the target is on. The release fires the tool's action and clears
 * startPoint, currentPoint, startPort and port. The fields port, startPort, highlight and
 * considerInputOfDst are shared by mouseMoved, mousePressed, mouseDragged and mouseReleased, so
 * they rely on moves, then a press, drags and a release arriving in that order. Marquee selection
 * keeps a reaction edge only when all of its branches are inside the box.
 */
package norvitra.network.grapheditor;

import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.grapheditor.actions.EdgeCreatorTool;
import norvitra.network.grapheditor.actions.EdgeCreatorToolEvent;
import norvitra.network.grapheditor.actions.VertexCreatorTool;
import norvitra.network.grapheditor.actions.VertexCreatorToolEvent;
import norvitra.network.grapheditor.gui.ReactionBranchEdge;
import norvitra.network.grapheditor.gui.ReactionBranchEdgeView;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.grapheditor.gui.ReactionEdgePortView;
import norvitra.network.grapheditor.gui.ReactionEdgeView;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.Reaction;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.jgraph.JGraph;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;

public class NGMarqueeHandler extends BasicMarqueeHandler implements KeyListener, MouseWheelListener {

	private static final Logger logger = Logger.getLogger(NGMarqueeHandler.class);

	/**
	 * Pointer position at the press, in component coordinates; every drag measures its pan offset
	 * from this point.
	 */
	protected int m_XDifference, m_YDifference;
	/**
	 * Sum of the pan offsets since the press; on a right-button release, a total under the graph
	 * tolerance counts as a click and opens the popup menu.
	 */
	protected int dx, dy;
	protected boolean isMoveDragging_ = false;
	protected NetworkEditor document;
	/**
	 * Highlight state that is currently painted: 0 for the whole reaction, -1 for the input side,
	 * 1 for the output side. Painting the same state again in XOR mode erases it.
	 */
	protected int highlight = 0;
	/**
	 * port is the port view under the pointer, updated by mouseMoved and mouseDragged; startPort
	 * is the one that was under the pointer at the press.
	 */
	protected PortView port, startPort;
	/**
	 * Which side of a reaction edge the target is: true for inputs, false for outputs, null when
	 * no side applies. It is passed to canConnect.
	 */
	protected Boolean considerInputOfDst = null;
	/**
	 * When true, the creation tools stay active after a release; otherwise the selector tool is
	 * restored.
	 */
	protected boolean remanent = false;

	public NGMarqueeHandler(NetworkEditor document) {
		this.document = document;
	}
	
	/**
	 * The handler takes the event itself whenever a tool other than the selector is active, on a
	 * popup trigger, or with Ctrl held; otherwise JGraph's default rule decides.
	 */
	public boolean isForceMarqueeEvent(MouseEvent event) {
		return !document.isSelectorToolSelected() || isPopupTrigger(event) ||
			event.isControlDown() || super.isForceMarqueeEvent(event);
	}

	protected boolean isPopupTrigger(MouseEvent event) {
		if (event == null)
			return false;
		// Shift with the right button is not a popup trigger, so Shift+right-click follows the
		// normal path.
		if (SwingUtilities.isRightMouseButton(event) && !event.isShiftDown()) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unused")
	public void mousePressed(MouseEvent event) {
		// Store Start Location
		m_XDifference = event.getX();
		m_YDifference = event.getY();
		dx = 0;
		dy = 0;
		// Snap Current Point to Grid
		startPoint = document.getGraph().snap(event.getPoint());
		marqueeBounds = new Rectangle2D.Double(startPoint.getX(),
				startPoint.getY(), 0, 0);
		// This takes the port that mouseMoved tracked, so moves must reach this handler before the
		// press.
		startPort = port;
		if(port != null)
			startPoint = document.getGraph().toScreen(port.getLocation());

		// For a popup, the current selection is kept if the click lands inside any selected cell's
		// screen bounds. Otherwise the cell under the pointer replaces it.
		if (isPopupTrigger(event)) {
			boolean inside = false;
			Object[] cells = document.getGraph().getSelectionCells();
			for (int i = 0; i < cells.length && !inside; i++) {
				Rectangle2D bounds = document.getGraph().getCellBounds(cells[i]);
				// toScreen gets a copy so the cell's own bounds stay in graph coordinates.
				inside = document.getGraph().toScreen((Rectangle2D) bounds.clone()).contains(event.getPoint());
			}
			if (!inside)
				document.getGraph().setSelectionCell(document.getGraph().getFirstCellForLocation(event.getX(), event.getY()));
			event.consume();
		} else if (event.isControlDown() &&
				document.getGraph().getNextSelectableViewAt(null,
				event.getX(), event.getY()) == null) {
			// Ctrl pressed over empty space starts a pan, which mouseDragged then carries out.
			isMoveDragging_ = true;
		} else {
			super.mousePressed(event);
			event.consume();
		}
	}

	public void mouseDragged(MouseEvent event) {

		// The event source is assumed to be a NetworkGraph.
		NetworkGraph graph = (NetworkGraph) event.getSource();

		if (!event.isConsumed() && !document.isSelectorToolSelected()) {

			Graphics g = graph.getGraphics();
			Color bg = graph.getBackground();
			PortView port2 = graph.getPortViewAt(event.getX(), event.getY());
			boolean valid = false;
			if (document.isEdgeCreatorToolSelected()) {
				// Reset on every drag event, so a stale side never reaches canConnect.
				considerInputOfDst = null;
				// calculate which is the side of the edge
				if(!(document.getCurrentTool() instanceof ConversionTool) ||
						port2 == null || !(port2.getParentView() instanceof ReactionEdgeView)) {
					// nothing to do
				} else {
					// This runs only for ConversionTool over a port that belongs to a reaction
					// edge. A branch under the pointer picks its side by whether it is an input or
					// an output branch; the reaction edge itself picks by which end the point is
					// nearer.
					ReactionEdgeView edgeView = (ReactionEdgeView)port2.getParentView();
					CellView cellView = graph.getNextViewAt(null, event.getX(), event.getY());
				
					if(cellView instanceof ReactionBranchEdgeView) {
						// evaluate which is the nature of the port
						if(((ReactionEdge)edgeView.getCell()).getInputEdges().contains(cellView.getCell()))
							considerInputOfDst = true;
						else {
							assert ((ReactionEdge)edgeView.getCell()).getOutputEdges().contains(cellView.getCell());
							considerInputOfDst = false;
						}
					} else if(cellView instanceof ReactionEdgeView) {
						considerInputOfDst = NGUtils.isPointNearerToStart(graph.fromScreen(event.getPoint()), (ReactionEdgeView)cellView); 
					} else {
						considerInputOfDst = null;  
					}
				}
				// A start port is required. The target port may be absent only for
				// DegradationTool, which passes null to canConnect.
				valid = startPort != null
					&& (port2 != null || document.getCurrentTool() instanceof DegradationTool)
					&& graph.canConnect((DefaultPort) startPort.getCell(),
									(port2 != null ? (DefaultPort) port2.getCell() : null), considerInputOfDst, document.getCurrentTool());
				if (valid)
					graph.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				else
					graph.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
			}
			// Drawing the previous overlay again in XOR mode restores the pixels, which erases the
			// old line or rectangle before the new one is drawn.
			Color inverted = Color.BLACK;
			g.setColor(inverted);
			g.setXORMode(bg);
			overlay(graph, g, true);
			if (document.isEdgeCreatorToolSelected()) {
				// Highlights change only when the pointer is off every port or the target is
				// valid, so an invalid port keeps the last highlight.
				if (port2 == null || valid) {
					// highInv is the painted state, which is repainted to erase it. newHighlight
					// becomes highlight only in the ConversionTool reaction-edge case; otherwise
					// highlight drops to 0.
					int highInv = highlight;
					int newHighlight = highInv;
					highlight = 0;
					if(!(document.getCurrentTool() instanceof ConversionTool) ||
						port2 == null || !(port2.getParentView() instanceof ReactionEdgeView)) {
						// no port highlight
					} else {
						if(considerInputOfDst == null)
							newHighlight = 0;
						else
							newHighlight = considerInputOfDst ? -1 : 1;
						highlight = newHighlight;
					}
					// On the same port, a repaint happens only if the side changed, because
					// painting an unchanged state twice in XOR would erase it.
					if(valid && port2 != null && port2.equals(port)) {
						if(highInv != newHighlight) {
							// only consider the new highlight state
							highlightPorts(graph, g, highInv);
							highlightPorts(graph, g, newHighlight);
						} // else: nothing to do
					} else {
						// On a new port, the old port's highlight is erased before port is
						// switched, then the new port is painted.
						highlightPorts(graph, g, highInv);
						port = port2;
						highlightPorts(graph, g, newHighlight);
					}
				}
			}
			// Snap Current Point to Grid
			currentPoint = (!document.isEdgeCreatorToolSelected())?graph.snap(event.getPoint()):event.getPoint();
			if (startPoint != null && currentPoint != null) {
				Point startPt = new Point((int) startPoint.getX(),
						(int) startPoint.getY());
				Point currentPt = new Point((int) currentPoint.getX(), 
						(int) currentPoint.getY());
				// The union of two zero-size rectangles normalises drags in any direction.
				// Example: a start at (50,40) and a current point at (10,90) give x=10, y=40,
				// width 40, height 50.
				marqueeBounds = new Rectangle(startPt).union(new Rectangle(
						currentPt));
				g.setColor(bg);
				g.setXORMode(inverted);
			}
			overlay(graph, g, false);
			g.dispose();
			event.consume();
		} else if (!event.isConsumed() && event.isControlDown()) {
			Container parent = graph.getParent();
			if (parent instanceof JViewport) {
				JViewport viewport = (JViewport) parent;
				Point viewPos = viewport.getViewPosition();
				int newX = viewPos.x - (event.getX() - m_XDifference);
				int newY = viewPos.y - (event.getY() - m_YDifference);
				dx += event.getX() - m_XDifference;
				dy += event.getY() - m_YDifference;
				int maxX = graph.getWidth() - viewport.getWidth();
				int maxY = graph.getHeight() - viewport.getHeight();
				if (newX < 0) {
					newX = 0;
				}
				if (newX > maxX) {
					newX = maxX;
				}
				if (newY < 0) {
					newY = 0;
				}
				if (newY > maxY) {
					newY = maxY;
				}
				viewport.setViewPosition(new Point(newX, newY));
				event.consume();
			}
		}
		// Events no branch consumed get JGraph's default drag behaviour.
		if (!event.isConsumed()) {
			super.mouseDragged(event);
			event.consume();
		}
	}

	@SuppressWarnings("unused")
	public void mouseReleased(MouseEvent e) {
		if (e == null)
			return;
		// Only the final else branch sets this. Every tool branch consumes the event, so the
		// superclass release runs only for plain selection.
		boolean doBehaviour = false;
		JGraph graph = (JGraph) e.getSource();
		if (!e.isConsumed()) {
			if (isPopupTrigger(e)) {
				if (Math.abs(dx) < document.getGraph().getTolerance()
						&& Math.abs(dy) < document.getGraph().getTolerance()) {
					// A click on empty space clears the selection before the menu is built.
					if (document.getGraph().getFirstCellForLocation(e.getX(), e.getY()) == null)
						document.getGraph().clearSelection();
					JPopupMenu menu = document.createPopupMenu(e);
					if (menu != null)
						menu.show(document.getGraph(), e.getX(), e.getY());
				}
				document.setSelectToolSelected();
			} else if (document.isVertexCreatorToolSelected()) {
				((VertexCreatorTool) document.getCurrentTool()).actionPerformed(new VertexCreatorToolEvent(this, new Rectangle((int) startPoint.getX(), (int) startPoint.getY(), 0, 0)));
				if (!remanent)
					document.setSelectToolSelected();
			} else if (document.isEdgeCreatorToolSelected()) {
				// This repeats the drag's validity check with the last tracked port. On failure,
				// the repaint wipes the leftover XOR line.
				if ((port != null || document.getCurrentTool() instanceof DegradationTool) && startPort != null
					&& document.getGraph().canConnect((DefaultPort) startPort.getCell(),
									(port != null ? (DefaultPort) port.getCell() : null), considerInputOfDst, document.getCurrentTool()))
					((EdgeCreatorTool) document.getCurrentTool())
							.actionPerformed(new EdgeCreatorToolEvent(this, startPoint, currentPoint, startPort, port));
				else
					graph.repaint();
				if (!remanent)
					document.setSelectToolSelected();
			} else if (document.isZoomToolSelected() || (document.isSelectorToolSelected() && e.isShiftDown() && e.isControlDown())) {
				if (e.getClickCount() > 1) {
					double scale = document.getGraph().getScale();
					// A double click at scale 1 or below zooms out by 1.5 (0.6 becomes 0.4); above
					// 1 it resets to 1.
					if (scale <= 1) {
						document.getGraph().setScale(scale / 1.5);
					} else {
						document.getGraph().setScale(1);
					}
				} else if (marqueeBounds != null) {
					Rectangle cw = document.getGraph().getBounds();
					if (document.getGraph().getParent() instanceof JViewport) {
						JViewport viewport = (JViewport) document.getGraph()
								.getParent();
						cw = viewport.getViewRect();
					}
					// A zero-width or zero-height marquee is skipped to avoid dividing by zero.
					// The marquee is in screen coordinates, so the ratio multiplies the current
					// scale. Example: an 800x600 view with a 200x100 marquee gives min(4, 6) = 4,
					// so scale 0.5 becomes 2.
					if (marqueeBounds.getWidth() != 0
							&& marqueeBounds.getHeight() != 0
							&& SwingUtilities.isLeftMouseButton(e)) {
						double sw = (cw.width / marqueeBounds.getWidth());
						double sh = (cw.height / marqueeBounds.getHeight());
						double newScale = document.getGraph().getScale() * Math.min(sw, sh);
						// The marquee is taken to graph coordinates at the old scale, then back to
						// screen coordinates at the new one.
						Rectangle2D graphBounds = document.getGraph().fromScreen((Rectangle2D) marqueeBounds.clone());
						document.getGraph().setScale(newScale);
						document.getGraph().scrollRectToVisible(document.getGraph().toScreen(graphBounds).getBounds());
					}
				}
			} else {
				doBehaviour = true;
			}
		}
		if (!doBehaviour) {
			e.consume();
		}
		if (e.isShiftDown() && e.isControlDown())
			document.setSelectToolSelected();
		if (!e.isConsumed()) {
			super.mouseReleased(e);
		}
		// Clearing these makes overlay draw nothing until the next press.
		startPoint = null;
		currentPoint = null;
		startPort = port = null; 
	}

	// overridden to alter the cursor
	public void mouseMoved(MouseEvent event) {
		// Ctrl shows the move cursor; the branches below may replace it.
		if (event.isControlDown()) {
			document.getGraph().setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
		if (document.isVertexCreatorToolSelected() && !event.isConsumed()) {
			document.getGraph().setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			event.consume();
		} else if (document.isEdgeCreatorToolSelected()) {
			// In edge mode, when the port under the pointer changes, the overlay is painted in XOR
			// before and after port is updated.
			PortView oldPort = port;
			PortView newPort = document.getGraph().getPortViewAt(event.getX(), event.getY());
			if (newPort != null)
				document.getGraph().setCursor(new Cursor(Cursor.HAND_CURSOR));
			else if (!event.isControlDown()) {
				document.getGraph().setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			event.consume();
			if (oldPort != newPort) {
				Graphics g = document.getGraph().getGraphics();
				Color bg = document.getGraph().getBackground();
				Color fg = document.getGraph().getMarqueeColor();
				g.setColor(fg);
				g.setXORMode(bg);
				NetworkGraph graph = document.getGraph();
				overlay(graph, g, true);
				port = newPort;
				g.setColor(bg);
				g.setXORMode(fg);
				overlay(graph, g, false);
				g.dispose();
			}
		} else {
			if (!event.isControlDown())
				document.getGraph().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// With Shift held, the hand cursor marks edges other than gene expression edges. For a
			// port, its parent view's cell is checked.
			if (event.isShiftDown()) {
				// hand cursor over edges other than gene expressions
				boolean overChild = false;
				CellView view = document.getGraph().getNextSelectableViewAt(null, event.getX(), event.getY());
				if (view != null) {
					DefaultGraphCell viewCell = (view instanceof PortView)? 
						(DefaultGraphCell)((PortView)view).getParentView().getCell():
							(DefaultGraphCell)view.getCell();
					if(viewCell instanceof DefaultEdge && !(viewCell.getUserObject() instanceof GeneExpression)) {
						overChild = true;
					}
				}
				if (overChild)
					document.getGraph().setCursor(new Cursor(Cursor.HAND_CURSOR));
			}
			event.consume(); 
		}
		// The superclass always sees the move, even after the event is consumed here.
		super.mouseMoved(event);
	}

	/**
	 * Only cells whose bounds lie entirely inside the marquee are selected.
	 */
	public void handleMarqueeEvent(MouseEvent event, JGraph graph, Rectangle2D bounds) {
		CellView[] views = cellsToConsiderForMarqueeSelection(graph, bounds);
		ArrayList<Object> v = new ArrayList<Object>();
		for (int i = 0; i < views.length; i++) {
			if (bounds.contains(views[i].getBounds())) {
				v.add(views[i].getCell());
			}
		}
		Object[] cells = filterMarqueeSelection(v).toArray();
		graph.getUI().selectCellsForEvent(graph, cells, event);
	}
	
	protected CellView[] cellsToConsiderForMarqueeSelection(JGraph graph, Rectangle2D bounds) {
		return graph.getGraphLayoutCache().getRoots(bounds);
	}
	
	/**
	 * Filters the closed reactions involved in a marquee selection.
	 */
	protected List<Object> filterMarqueeSelection(List<Object> v) {
		// A copy is filtered, so the caller's list is left as it was. Example: reaction R with
		// branches b1 and b2; R and b1 in the box drops all three, while R, b1 and b2 keeps all
		// three.
		List<Object> res = new ArrayList<Object>(v);
		List<Object> trash = new ArrayList<Object>(); 
		List<Object> rkeep = new ArrayList<Object>(); 
		for(Object c: res) {
			if(c instanceof ReactionEdge) {
				List<ReactionBranchEdge> branches = ((ReactionEdge)c).getBranchEdges();
				trash.add(c); trash.addAll(branches);
				if(res.containsAll(branches)) {
					rkeep.add(c); rkeep.addAll(branches);
				}
			}
		}
		// Every reaction edge and its branches are removed first, and only complete reactions
		// return through rkeep.
		res.removeAll(trash);
		// remove all branches
		for(Object c: res)
			if(c instanceof ReactionBranchEdge)
				trash.add(c);
		res.removeAll(trash);
		res.addAll(rkeep);
		return res;
	}

	/** Draws a rectangle for the zoom tool and a line for the edge creator tool. */
	public void overlay(JGraph graph, Graphics g, boolean clear) {
		// Nothing is drawn before a press or after a release, because startPoint is null then.
		if (marqueeBounds != null) {
			if (startPoint != null){
				if (document.isZoomToolSelected()){ 
					((Graphics2D) g).setStroke(GraphConstants.SELECTION_STROKE);
					g.drawRect((int) marqueeBounds.getX(), (int) marqueeBounds.getY(),
						(int) marqueeBounds.getWidth(), (int) marqueeBounds.getHeight());
				} else if (document.isEdgeCreatorToolSelected() && currentPoint != null){ 
					g.drawLine((int) startPoint.getX(), (int) startPoint.getY(),
						(int) currentPoint.getX(), (int) currentPoint.getY());
				} else 
					super.overlay(graph, g, clear);
			}
		}
	}

	/**
	 * An edge that is not a reaction gets a single port highlight. For a reaction, the internal
	 * port gets the side state, input branches are painted when highlight is 0 or less, and output
	 * branches when it is 0 or more, so 0 paints both sides.
	 */
	protected void highlightPorts(NetworkGraph graph, Graphics g, int highlight) {
		
		// check the port
		if(port == null)
			return;
		
		// get the view mapping, if any
		CellView view = port.getParentView();
		
		// check if the view maps to an edge view
		if(!(((DefaultGraphCell)view.getCell()).getUserObject() instanceof Reaction)
			|| !(view instanceof ReactionEdgeView) || !(view.getCell() instanceof ReactionEdge)) {
			highlight(port, graph, g);
			return;
		}

		// highlight the internal port of the edge (for colouring)
		ReactionEdge edge = ((ReactionEdge)view.getCell());

		assert edge.getChildCount() == 1 && edge.getFirstChild() instanceof Port;
		
		highlight(edge, highlight, graph, g);

		// highlight the input and output ports of the branches as well
		if(highlight < 1) {
			for(ReactionBranchEdge branch: edge.getInputEdges()) {
				assert branch.getChildCount() == 1 && branch.getFirstChild() instanceof Port;
				highlight(branch, graph, g);
			}
		}
		if(highlight > -1) {
			for(ReactionBranchEdge branch: edge.getOutputEdges()) {
				assert branch.getChildCount() == 1 && branch.getFirstChild() instanceof Port;
				highlight(branch, graph, g);
			}
		}
	}

	protected void highlight(ReactionEdge edge, int highlight, NetworkGraph graph, Graphics g) {
		ReactionEdgePortView portView = ((ReactionEdgePortView)graph.getGraphLayoutCache()
			.getMapping(edge.getFirstChild(), false));
		// The side is stored on the port view, so the paint below can colour only that part.
		portView.setPartial(highlight);
		highlight(portView, graph, g);
	}

	protected void highlight(DefaultGraphCell cell, NetworkGraph graph, Graphics g) {
		highlight((PortView)graph.getGraphLayoutCache().getMapping(cell.getFirstChild(), false),
			graph, g);
	}

	protected void highlight(PortView portView, NetworkGraph graph, Graphics g) {
		// The parent view's bounds are cloned before toScreen, so the cell keeps its graph
		// coordinates.
		Rectangle2D bounds = portView.getParentView().getBounds();
		Rectangle2D portBounds = graph.toScreen((Rectangle2D)bounds.clone());
		((NetworkGraphUI)graph.getUI()).paintCell(g, portView, portBounds, true);
	}

	public boolean isRemanent() {
		return remanent;
	}

	public void setRemanent(boolean remanent) {
		this.remanent = remanent;
	}

	// support for the CONTROL button pressed before the state
	@Override public void keyPressed(KeyEvent event) {
		Point p = document.getGraph().getMousePosition();
		// The move cursor appears only when Ctrl is down over empty space, which is the same
		// condition mousePressed uses to start a pan.
		if(event.isControlDown() && p != null &&
			document.getGraph().getNextSelectableViewAt(null, p.getX(), p.getY()) == null) {
			document.getGraph().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		}
	}

	@Override public void keyReleased(KeyEvent event) {
		// Releasing any key while Ctrl is no longer down restores the default cursor.
		if(!event.isControlDown())
			document.getGraph().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	@Override public void keyTyped(KeyEvent e) {
	}

	@Override public void mouseWheelMoved(MouseWheelEvent e) {
		if(e.isControlDown()) {
			int delta = e.getWheelRotation();
			// Each wheel notch changes the scale by 0.2. Example: scale 1.0 with rotation 1
			// becomes 0.8, and rotation -1 becomes 1.2.
			double scale = document.getGraph().getScale() - 0.2 * delta;
			document.getGraph().setScale(scale);
			e.consume();
		}
	}
}
