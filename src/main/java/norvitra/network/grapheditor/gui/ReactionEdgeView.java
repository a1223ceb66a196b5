/*
 * Edge view for reaction edges whose cell records an input and an output point index into the
 * edge's point list. Point insertions and removals shift those indices so they keep naming the
 * same points. getPartialShape splits the polyline at half the path length between the input and
 * output points and builds either half, with its arrowhead, into shared transient fields that the
 * port renderer reads afterwards. The nested handle marks both points in red, refuses to remove
 * them and paints a preview of the edge while it is dragged.
 */
package norvitra.network.grapheditor.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jgraph.graph.CellHandle;
import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeRenderer;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphContext;

public class ReactionEdgeView extends EditableEdgeView {

	/**
	 * One renderer shared by all views, used only to build arrowhead shapes.
	 */
	protected static final PartialEdgeRenderer partialRenderer = new PartialEdgeRenderer();
	/**
	 * Shift of the second half's top-left corner from the whole shape's top-left corner; null for
	 * the whole edge or the first half.
	 */
	protected Point2D partialOffset = null;
	
	/**
	 * Rebuilt by each getPartialShape call with a nonzero argument; begin and end stay null when
	 * the matching arrow style is none.
	 */
	public transient Shape beginPartialShape,endPartialShape, linePartialShape;
	/**
	 * Reused and reset on each build, so a shape returned earlier changes when the next partial
	 * shape is built.
	 */
	public transient GeneralPath sharedPartialPath = null;
	
	public ReactionEdgeView(Object cell) {
		super(cell);
	}
	
	/**
	 * Returns a copy of the point at the input index, or null if the cell is not a ReactionEdge,
	 * the index is -1 or past the list, or the entry is not a Point2D.
	 */
	public Point2D getInputPoint() {
		if(getCell() instanceof ReactionEdge)
		{
			if(getInputPointIndex() == -1)
				return null;
			
			List pointList = GraphConstants.getPoints(getAllAttributes());
			int index = getInputPointIndex();
			if(index >= pointList.size())
				return null;
			
			Object obj = pointList.get(index);
			if (obj instanceof Point2D) {
				Point2D p = (Point2D) obj;
				return new Point2D.Double(p.getX(), p.getY());
			}
		}
		return null;
	}
	
	/**
	 * Same lookup as getInputPoint, using the output index.
	 */
	public Point2D getOutputPoint() {
		if(getCell() instanceof ReactionEdge)
		{
			if(getOutputPointIndex() == -1)
				return null;
			List pointList = GraphConstants.getPoints(getAllAttributes());
			int index = getOutputPointIndex();
			
			if(index >= pointList.size())
				return null;
			
			Object obj = pointList.get(index);
			if (obj instanceof Point2D) {
				Point2D p = (Point2D) obj;
				return new Point2D.Double(p.getX(), p.getY());
			}
		}
		return null;
	}
	
	public int getInputPointIndex()
	{
		if(getCell() instanceof ReactionEdge)
		{
			ReactionEdge edge = (ReactionEdge)getCell();
			return edge.getInputPointIndex();
		}
		return -1;
	}
	
	public int getOutputPointIndex()
	{
		if(getCell() instanceof ReactionEdge)
		{
			ReactionEdge edge = (ReactionEdge)getCell();
			return edge.getOutputPointIndex();
		}
		return -1;
	}
	
	/**
	 * The cell's indices are updated before the point is inserted. With input 2 and output 4,
	 * inserting at 2 gives 3 and 5, inserting at 3 moves only the output to 5, and inserting at 5
	 * changes neither.
	 */
	public void addPoint(int index, Point2D p)
	{
		if(getCell() instanceof ReactionEdge)
		{
			// Shift the input and output indices past the inserted point
			ReactionEdge edge = (ReactionEdge)getCell();
			int inputIndex = getInputPointIndex();
			int outputIndex = getOutputPointIndex();
			
			if(index <= inputIndex) 
			{
				edge.setInputPointIndex(inputIndex+1);
				if(outputIndex != -1)
					edge.setOutputPointIndex(outputIndex+1);
			}
			else if(index <= outputIndex) 
				edge.setOutputPointIndex(outputIndex+1);
		}
		super.addPoint(index, p);
	}
	
	/**
	 * Uses strict comparisons, so removing the point at an index leaves that index unchanged. With
	 * input 2 and output 4, removing index 1 gives 1 and 3, and removing index 3 gives output 3.
	 */
	public void removePoint(int index)
	{
		if(getCell() instanceof ReactionEdge)
		{
			ReactionEdge edge = (ReactionEdge)getCell();
			int inputIndex = getInputPointIndex();
			int outputIndex = getOutputPointIndex();
			
			if(index < inputIndex) {
				edge.setInputPointIndex(inputIndex-1);
				if(outputIndex != -1)
					edge.setOutputPointIndex(outputIndex-1);
			}
			else if(index < outputIndex)
				edge.setOutputPointIndex(outputIndex-1);
		}
		
		super.removePoint(index);
	}
	
	
	@Override
	public CellHandle getHandle(GraphContext ctx) {
		return new ReactionEdgeHandle(this, ctx);
	}
	
	/**
	 * Zero returns the full edge shape and clears the offset; any other value builds one half.
	 */
	public Shape getPartialShape(int partial)
	{
		if(partial == 0)
		{
			partialOffset = null;
			return super.getShape();
		}
		else
			return getPartialShapeImpl(partial);
	}
	
	public Point2D getShapeOffset()
	{
		return partialOffset;
	}
	
	
	/**
	 * Returns null when the view has fewer than two points or any point is null.
	 */
	protected Shape getPartialShapeImpl(int partial) {
		int lineBegin = GraphConstants.getLineBegin(getAllAttributes());
		int beginSize = GraphConstants.getBeginSize(getAllAttributes());
		int lineEnd = GraphConstants.getLineEnd(getAllAttributes());
		int endSize = GraphConstants.getEndSize(getAllAttributes());
		
		// Simple Edges - Default
		if (getPointCount() > 1) {
			Point2D[] pts = new Point2D[getPointCount()];
			for (int i = 0; i < getPointCount(); i++) {
				Point2D p = getPoint(i);
				if (p == null)
					return null;
				pts[i] = new Point2D.Double(p.getX(), p.getY());
			}
			
			if(sharedPartialPath == null)
				sharedPartialPath = new GeneralPath(GeneralPath.WIND_NON_ZERO, pts.length);
			else
				sharedPartialPath.reset();
			
			// Make these all null so they get created every time
			endPartialShape = null;
			linePartialShape = null;
			beginPartialShape = null;
			
			Point2D start = pts[0];
			Point2D end = pts[pts.length - 1];
			Point2D next = pts[1];
			Point2D nextLast = pts[pts.length - 2];

			int inputPointIndex = getInputPointIndex();
			// A missing input index starts the span at the first point, and a missing output index
			// ends it at the last.
			if(inputPointIndex < 0) inputPointIndex = 0;
			int outputPointIndex = getOutputPointIndex();
			if(outputPointIndex < 0) outputPointIndex = pts.length-1;
			
			// Where the span between the input and output points has no length, the split stays
			// at the input point.
			int partialPointIndex = Math.min(inputPointIndex, pts.length - 2);
			Point2D partialPoint = pts[inputPointIndex];
			
			// The first loop sums the span's segment lengths and halves the total; the second
			// walks to the segment whose end passes that half and interpolates within it. For
			// points (0,0), (30,0), (30,10) over the full span, the half length is 20 and the
			// first segment reaches 30, so prop is 20/30, the split point is (20,0) and
			// partialPointIndex is 0.
			double pathLength = 0;
			
			for(int i = inputPointIndex; i < outputPointIndex; i++)
			{
				double dis =pts[i+1].distance(pts[i]);
				pathLength += dis;
			}
			pathLength /= 2.0;
			double curDist = 0;
			for(int i = inputPointIndex; i < outputPointIndex; i++)
			{
				double dis =pts[i+1].distance(pts[i]);
				
				// This is the segment in which we want to split
				if(curDist+dis > pathLength)
				{
					partialPointIndex = i; // index before partial point
					double extraDisNeeded = pathLength - curDist;
					// ratio of extraDisNeeded/dis is proportion between pts[i] and
					// pts[i+1] to put partial point
					double prop = extraDisNeeded/dis;
					partialPoint = new Point2D.Double(pts[i].getX() + (pts[i+1].getX()-pts[i].getX())*prop,
														pts[i].getY() + (pts[i+1].getY()-pts[i].getY())*prop);
					break;
				}
				curDist += dis;
			}
			
			assert(partialPoint != null);
			
			if(partial < 0) 
			{
				partialOffset = null;
				if (lineBegin != GraphConstants.ARROW_NONE) {
					// The begin arrowhead points from the second point toward the first.
					beginPartialShape = partialRenderer.createLineEnd(beginSize, lineBegin, next, start);
				}

				// The first half always starts at the first point, not at the input point, and
				// passes every point up to partialPointIndex before ending at the split point.
				sharedPartialPath.moveTo((float) start.getX(), (float) start.getY());

				for (int i = 1; i < partialPointIndex+1; i++) {
					sharedPartialPath.lineTo((float) pts[i].getX(), (float) pts[i].getY());
				}
				sharedPartialPath.lineTo((float) partialPoint.getX(), (float) partialPoint.getY());
			}
			else
			{
				assert(partial > 0);
		
				if (lineEnd != GraphConstants.ARROW_NONE) {
					endPartialShape = partialRenderer.createLineEnd(endSize, lineEnd, nextLast, end);
				}
				
				
				// The second half runs from the split point through every point after
				// partialPointIndex to the last.
				sharedPartialPath.moveTo((float)partialPoint.getX(), (float)partialPoint.getY());
				sharedPartialPath.lineTo((float) pts[partialPointIndex+1].getX(), (float) pts[partialPointIndex+1].getY());
				for(int i = partialPointIndex+2; i < pts.length; i++)
					sharedPartialPath.lineTo((float) pts[i].getX(), (float) pts[i].getY());
				
				
				// Default vertex position
				Point2D vertex = getShape().getBounds().getLocation();
				// Partial path position
				Point2D partialVertex = new Point2D.Double(sharedPartialPath.getBounds().getX(), sharedPartialPath.getBounds().getY());
				// Offset of the second half's bounds from the full shape's bounds, applied by the
				// port renderer after it moves the chosen bounds to the origin.
				partialOffset = new Point2D.Double(partialVertex.getX() - vertex.getX(), partialVertex.getY() - vertex.getY());
			}
			
			// linePartialShape keeps the bare line: when arrowheads exist it is cloned before they
			// are appended to the shared path, which is the shape returned.
			if (endPartialShape == null && beginPartialShape == null)
				linePartialShape = sharedPartialPath;
			else {
				linePartialShape = (GeneralPath) sharedPartialPath.clone();
				if (endPartialShape != null)
					sharedPartialPath.append(endPartialShape, true);
				
				if (beginPartialShape != null)
					sharedPartialPath.append(beginPartialShape, true);
			}

			return sharedPartialPath;
		}

		return null;
	}
	
	/**
	 * Re-declares createLineEnd as public so the outer view can build arrowheads with the shared
	 * instance.
	 */
	protected static class PartialEdgeRenderer extends EdgeRenderer
	{
		public PartialEdgeRenderer()
		{
			super();
		}
		
		public Shape createLineEnd(int size, int style, Point2D src, Point2D dst) {
			return super.createLineEnd(size, style, src, dst);
		}
	}

	protected class ReactionEdgeHandle extends ShiftClickEdgeHandle {

		protected CellView[] contextViews;

		public ReactionEdgeHandle(EdgeView edge, GraphContext ctx) {
			super(edge, ctx);
			Set ctxSet = new HashSet();
			ctxSet.add(getCell());
			// Temporary views of this edge's cell alone, refreshed and painted by overlay as the
			// preview.
			this.contextViews = ctx.createTemporaryContextViews(ctxSet);
		}

		/**
		 * Returns false if the event hits the input or output point,
		 * otherwise defers to the superclass.
		 */
		public boolean isRemovePointEvent(MouseEvent e) {
			// Only the first handle rectangle containing the click is checked; if it belongs to
			// the input or output point, the event is never a removal.
			int x = e.getX();
			int y = e.getY();
			for (int i = 0; i < r.length; i++) {
				if (r[i].contains(x, y)) {
					// Don't allow removing of input or output point, they should be immutable
					if(getCell() instanceof ReactionEdge)
					{
						if(getInputPointIndex() == i || getOutputPointIndex() == i)
							return false;
					}
					break;
				}
			}
			return super.isRemovePointEvent(e);
		}
		
		@Override
		public void paint(Graphics g) {
			super.paint(g);

			// Input and output points are marked only for leaf edges.
			if (!edge.isLeaf())
				return;
			
			// Mark the input and output points
			paintBranchPoint(getInputPointIndex(), g);
			paintBranchPoint(getOutputPointIndex(), g);
		}
		
		private void paintBranchPoint(int index, Graphics g)
		{
			// Draws an outline two pixels inside the handle rectangle at that index; -1 means the
			// edge has no such point.
			if(index != -1)
			{
				g.setColor(Color.RED);
				g.drawRect((int) r[index].getX() + 2, (int) r[index].getY() + 2,
						(int) r[index].getWidth() - 5, (int) r[index].getHeight() - 5);
				
			}
		}

		public void overlay(Graphics g) {
			// Skipped on the first overlay call. Otherwise the context views are refreshed from
			// the layout cache and painted as previews at the graph's scale, and the transform is
			// restored before the superclass overlay runs.
			if (!firstOverlayCall) {
				g.setColor(graph.getForeground());
				if (graph.isXorEnabled()) {
					g.setXORMode(graph.getBackground().darker());
				}
				
				Graphics2D g2 = (Graphics2D) g;
				AffineTransform oldTrans = g2.getTransform();
				g2.scale(graph.getScale(), graph.getScale());
				
				if(contextViews != null) {
					graph.getGraphLayoutCache().update(contextViews);
					for (int i = 0; i < contextViews.length; i++)
						graph.getUI().paintCell(g, contextViews[i], contextViews[i].getBounds(), true);
				}
				
				g2.setTransform(oldTrans);
			}
			super.overlay(g);
		}

	}

}
