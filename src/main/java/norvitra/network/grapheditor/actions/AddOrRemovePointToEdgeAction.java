/*
 * Menu action that either inserts a breakpoint into an edge at the clicked spot or removes the
 * inner breakpoint that was clicked. The constructors find the edge view and call
 * updateEnableState, which stores the click and edge, hit-tests the click against a handle square
 * around each edge point and picks add or remove mode, relabelling the action to match.
 * actionPerformed then edits the point list in the cell attributes and applies it through the
 * layout cache. Any selection change disables the action in add mode, so it must be rebuilt from a
 * fresh click.
 */
package norvitra.network.grapheditor.actions;

import arom.kr.model.AMInstance;

import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NGUtils;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.Reaction;
import norvitra.network.model.Regulation;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;

public class AddOrRemovePointToEdgeAction extends NetworkEditorAction implements GVSelectionListener {

	private EdgeView edge = null;
	private MouseEvent mouseEvent = null;
	private boolean isAddPointMode = false;
	/**
	 * Point and index found by the hit test; in add mode actionPerformed overwrites currentIndex
	 * with the insertion position.
	 */
	private Point2D currentPoint = null;
	private int currentIndex = -1;

	public AddOrRemovePointToEdgeAction(NetworkEditor editor, MouseEvent mouseEvent, AMInstance ei) {
		super(editor);
		// Only non-gene-expression reactions and regulations are expected here, since the code
		// below treats their cell as an edge.
		assert (ei instanceof Reaction && ! (ei instanceof GeneExpression)) || ei instanceof Regulation;
		Collection cc = new ArrayList();
		cc.add(ei);
		NetworkGraph graph = getEditor().getGraph();
		// The model instance goes in a one-element collection because the conversion takes a
		// collection; element 0 is its graph cell.
		DefaultGraphCell elt = (DefaultGraphCell) NGUtils.convertAromSelectionToGraph(graph, cc).get(0);
		// Passing false looks up the existing view without creating a new one.
		EdgeView edge = (EdgeView) graph.getGraphLayoutCache().getMapping(elt, false);
		updateEnableState(mouseEvent, edge);
		getEditor().addSelectionListener(this);
	}
	
	public AddOrRemovePointToEdgeAction(NetworkEditor editor, MouseEvent mouseEvent, EdgeView edge) {
		super(editor);
		updateEnableState(mouseEvent, edge);
		getEditor().addSelectionListener(this);
	}
	
	public void updateEnableState(MouseEvent mouseEvent, EdgeView edge) {
		// With no click or no edge there is nothing to act on, so the action is disabled;
		// selectionChanged relies on this branch.
		if (mouseEvent == null || edge == null) {
			setAddPointMode(true);
			setEnabled(false);
		} 
		else {
			NetworkGraph graph = getEditor().getGraph();
			this.mouseEvent = mouseEvent;
			this.edge = edge;		
			int mX = mouseEvent.getX();
			int mY = mouseEvent.getY(); 
			// Each edge point gets a screen square of side 2*handleSize centred on it; e.g.
			// handleSize 3 and a point shown at (100,50) gives the square 97..103 by 47..53.
			Rectangle[] rr = new Rectangle[edge.getPointCount()];
			int handleSize = graph.getHandleSize();
			for (int j = 0; j < rr.length; j++) {
				rr[j] = new Rectangle();
				Point2D p = edge.getPoint(j);
				Point2D p1 = graph.toScreen(new Point2D.Double(p.getX(), p.getY()));
				rr[j].setFrame(p1.getX()-handleSize, p1.getY()-handleSize, 2*handleSize, 2*handleSize);
			}
			int i=0;
			currentPoint = null;
			currentIndex = -1;
			// The first square containing the click wins, so overlapping handles resolve to the
			// lowest index.
			while (i < rr.length) {
				if (rr[i].contains((double) mX, (double) mY)) {
					currentPoint = edge.getPoint(i);
					currentIndex = i;
					break;
				}
				i++;
			}
			// Only a click on an inner breakpoint switches to remove mode
			setAddPointMode(currentPoint==null || currentIndex==0 || currentIndex==edge.getPointCount()-1);
			setEnabled(true);		
		}
	}

	/**
	 * Stores the mode and swaps name, small icon, "BigIcon" and tooltip so a menu shows the
	 * matching text.
	 */
	protected void setAddPointMode(boolean addMode) {
		isAddPointMode = addMode;
		if (addMode) {
			putValue(Action.NAME, "<html>Add edge breakpoint <font size=-2>(Shift-Click)");
			putValue(Action.SMALL_ICON, 
					NorvitraNetworkResources.getSObject("grapheditor.tool.addBreakpoint.icon.small"));
			putValue("BigIcon", 
					NorvitraNetworkResources.getSObject("grapheditor.tool.addBreakpoint.icon"));
			putValue(Action.SHORT_DESCRIPTION, "Add breakpoint to edge");
		}
		else {
			putValue(Action.NAME, "<html>Remove edge breakpoint <font size=-2>(Shift-Click)");
			putValue(Action.SMALL_ICON, 
					NorvitraNetworkResources.getSObject("grapheditor.tool.rmBreakpoint.icon.small"));
			putValue("BigIcon", 
					NorvitraNetworkResources.getSObject("grapheditor.tool.rmBreakpoint.icon"));
			putValue(Action.SHORT_DESCRIPTION, "Remove breakpoint from edge");
		}
	}

	protected boolean isAddPointMode() {
		return isAddPointMode;
	}
	
	public void actionPerformed(ActionEvent evt) {
		NetworkGraph graph = getEditor().getGraph();
		GraphLayoutCache cache = graph.getGraphLayoutCache();
		Map update = new Hashtable();
		// When the edge has no stored points, a list of two null entries is used so it still has a
		// first and last slot and index 1 falls between them.
		List pp = GraphConstants.getPoints((((DefaultGraphCell) edge.getCell()).getAttributes()));
		if (pp == null) {
			pp = new ArrayList();
			pp.add(null);
			pp.add(null);
		}
		if (isAddPointMode()) { 
			int handleSize = graph.getHandleSize();		
			// The click square is converted to model coordinates; if it misses the edge, the point
			// list is written back unchanged.
			Rectangle2D rect = graph.fromScreen(new Rectangle(mouseEvent.getX()-handleSize, mouseEvent.getY()-handleSize, 2*handleSize, 2*handleSize));		
			if (edge.intersects(graph, rect)) {
				currentPoint = graph.fromScreen(graph.snap(new Point(mouseEvent.getPoint())));
				// Finds the segment nearest the snapped click by squared point-to-segment distance
				// and inserts after its start; e.g. points 0, 1, 2 with the click closest to
				// segment 1-2 give currentIndex 2, placing the new point between them.
				double distance = Double.MAX_VALUE;
				double currentDistance = 0;
				for (int i=0 ; i<edge.getPointCount()-1 ; i++) {
					Point2D p1 = edge.getPoint(i);
					Point2D p2 = edge.getPoint(i+1);
					currentDistance = (new Line2D.Double(p1, p2)).ptSegDistSq(currentPoint);
					if (currentDistance < distance) {
						distance = currentDistance;
						currentIndex = i+1;
					}
				}
				pp.add(currentIndex, currentPoint);
			}
		}
		else {
			// The first and last entries are the edge ends and are kept.
			if (currentIndex!=0 && currentIndex!=pp.size()-1)
				pp.remove(currentIndex);
		}
		// Only the points attribute goes into a fresh map keyed by the cell, so the edit touches
		// nothing else on the edge.
		Map attr = new HashMap();
		GraphConstants.setPoints(attr, pp);
		update.put((DefaultGraphCell) edge.getCell(), attr);
		cache.edit(update, null, null, null);
	}
	
	@Override
	public void selectionChanged(GVSelectionEvent event) {
		// The stored click would refer to an edge that may no longer be selected, so the action
		// resets to disabled.
		updateEnableState(null, null);
	}
	
}
