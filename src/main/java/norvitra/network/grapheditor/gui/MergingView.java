package norvitra.network.grapheditor.gui;

import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphLayoutCache;

/**
 * Abstract base class for merging edges.
 * Computes and paints the points where edges leaving the same source merge.
 */

public abstract class MergingView extends AbstractRegulationView {

	/**
	 * One renderer instance is shared by every merging view.
	 */
	protected static final MergingRenderer renderer_ = new MergingRenderer();

	/** Contains the merge line points which will not be null (and vice versa) after the first run of {@link #update(GraphLayoutCache)} */
	protected List<Point2D> mergeList;
	protected JGraph graph;

	/**
	 * Angles within this tolerance count as the same direction.
	 */
	protected static final double TOLERANCE = 1e-10;

	/**
	 * Constructor
	 * @param graph
	 * @param cell
	 */
	public MergingView(JGraph graph, Object cell) {
		super(cell);
		this.graph = graph;
	}

	@Override
	public void update(GraphLayoutCache cache) {
		super.update(cache);
		updateMergePoints(cache);
	}

	/**
	 * Computes the merge point(s). Must be called at the end of <b>each</b> (correctly implemented) update method.
	 * @param cache the layout cache of the graph
	 */
	public void updateMergePoints(GraphLayoutCache cache) {
		if(getCell() == null) return; //when deleting an edge, update is still called, with a null cell
	    Object edge = getCell();
	 	
	    //Resolve the realSource of the edge (will be a Port when temporarily placed in a gene when dragging a product from it)
		DefaultPort parentPort = (DefaultPort)((DefaultEdge)edge).getSource();
		if (parentPort == null)
		    return;
		DefaultGraphCell parent = (DefaultGraphCell)parentPort.getParent();
		if(parent == null) return;
		
		List<AbstractRegulationView> views = new ArrayList<AbstractRegulationView>();
		List<Integer> index = new ArrayList<Integer>();

		// For a self-loop no other edges are gathered, so the result is an empty merge list.
		if(!(getSource() != null && getTarget() != null && getSource().equals(getTarget()))) {//Do not check if source == target
		//use (DefaultGraphCell)parent, since the edge source is a Port
            for (Object outgoingEdge: DefaultGraphModel.getOutgoingEdges(cache.getModel(), parent)) {
                if (isMergingEdge((DefaultEdge)outgoingEdge)) {
                    AbstractRegulationView view = (AbstractRegulationView)cache.getMapping(outgoingEdge, false);
                    // Edges without a view, and this edge itself, are skipped.
                    if (view == null || view.equals(this)) continue;
                    views.add(view);
                    // Every other edge starts its search at point 0.
                    index.add(0);
                }
            }
            
		}
	
		// With any null point, mergeList keeps its previous value, which is null before the first
		// full run.
		if (this.getPoints().contains(null)) return;
		//start recursion on the general case (GeneProduct case)
		mergeList = updateMergePointStartingFrom(0, views, index);//save it for the renderer
	}

	protected abstract boolean isMergingEdge(DefaultEdge edge);

	
	/**
	 * Searches for merge points starting from segment between this.points[startIndex]
	 * and this.points[startIndex+1]. When the first merge point is found, all the following segments 
	 * of all the edges will be checked (compared with the first point) until all edges will be checked 
	 * (no other merge). No collinear points can be between merge point! (bcs size no. of trees = size no. of edges)
	 * The endpoint must be already in the startIndex (which will be used iteratively).
	 */
	
	protected List<Point2D> updateMergePointStartingFrom(int startIndex, 
			List<AbstractRegulationView> views, List<Integer> index){
		
		List<Point2D> points = new ArrayList<Point2D>(); //keeps points found

		// The last point has no segment after it, so the recursion ends here.
		if(startIndex + 1 == getPointCount()) return points; //the end is reached
		Point2D p1 = getPoint(startIndex);
		if (p1 == null) return points; // index is edge point or src/trg point (segment of the edge is null) 

		// Get the farthest segment line (the endpoint of the widest segment line)
		int curIndex = getWidestSegmentLineIndexFrom(startIndex);
		Point2D plong = getPoint(curIndex);
		boolean add1= false;
		boolean add2 = false;
		List<AbstractRegulationView> newsame = new ArrayList<AbstractRegulationView>();
		List<Integer> newsameindex = new ArrayList<Integer>();
		for(int i = 0; i < views.size(); i++){
			AbstractRegulationView v = views.get(i);
			//check if the segment will be merged
			int otherIndex = getWidestSegmentLineIndexFrom(v, index.get(i));
			Point2D temp = v.getPoint(otherIndex);
			//Don't use floating point comparison
			if(graph.snap(temp).equals(graph.snap(plong))){
				newsame.add(v);
				newsameindex.add(otherIndex);
			} else if (Math.abs(angle(p1, plong) - angle(p1, temp)) < TOLERANCE) {
				//Collinear
				//if temp is longer add longest (1; o.w. 2 - just ignore)
				if(p1.distance(plong) < p1.distance(temp))
					add1 = true;
			} else //p1 not collinear with plong and temp
				add2 = true;
		}
		//The first point of this edge can be collinear with startpoint of other edge(s) (in which case it is probably the first point - p1) or other (in which case p1 must not be returned)
		//If we come to startIndex = getPointCount-2 (and startIndex != 0) that means that points until here were corner points (with angles) - thus collinear points with other lines outgoing from p1 will also be corner
		if(add2 == true && startIndex != 0)
			points.add(p1);
		if(add1 == true)
			points.add(plong);
		// Results are ordered p1, then plong, then the points found deeper along the shared run.
		if(!newsame.isEmpty()) //newsame = subgroup of views/indexes 
			points.addAll(updateMergePointStartingFrom(curIndex, newsame, newsameindex));
		
		return points;
	}
	
	/**
	 * Angle of the line from p1 to p2, measured from the x-axis.
	 */
	protected double angle(Point2D p1, Point2D p2) {
		// The result is in [0, 2*pi) and grows counterclockwise on screen, where y points down.
		// Right is 0, up (dy -1) is pi/2, left is pi and down is 3*pi/2. Coincident points give
		// NaN, which fails every tolerance comparison.
		double ang;
		// Normalisation
		double normPoint_X = (p2.getX() - p1.getX());
		double normPoint_Y = (p2.getY() - p1.getY());
		// Calculate the cos and sin of the angle
		double cos = normPoint_X / Math.sqrt(normPoint_X * normPoint_X + normPoint_Y * normPoint_Y);
		double sin = normPoint_Y / Math.sqrt(normPoint_X * normPoint_X + normPoint_Y * normPoint_Y);
		//min angle (from x axis) is 0, max angle is just lower than 2PI
		if(normPoint_Y > 0) ang = Math.PI*2 - Math.acos(cos);
		else if(normPoint_X > 0) ang = -Math.asin(sin); //in the lower right "square" asin != acos (looking at image), does not matter for comparison, however
		else ang = Math.acos(cos);
		return ang;
	}
	
	/** A wrapper method for {@link #getWidestSegmentLineIndexFrom(EdgeView, int)} */
	protected int getWidestSegmentLineIndexFrom(int index) {
		return getWidestSegmentLineIndexFrom(this, index);
	}
	/**
	 * Rationale: if p1,p2,p3 - find farthest segment line in order to search for intersections between edges from that point and on.
	 * Stops at null points.
	 * @param index is the p1 at the segment line to be checked (<=Count-2)
	 * @return The <b>index of the second point</b> of the (segment) line (p2 in line p1p2) that spans the "widest" area from this line
	 */
	protected int getWidestSegmentLineIndexFrom(EdgeView e, int index){
		//2pn case: return pn
		int curIndex;
		double ang;
		// From the last point, or past it, the last index is returned.
		if(index + 1 >= e.getPointCount()) return e.getPointCount()-1;
		curIndex = index + 1;
		// Get angle of the segment line (clockwise from x-axis)
		Point2D p1 = e.getPoint(index);
		Point2D temp = e.getPoint(index+1);
		// A null point ends the run at index.
		if(p1 == null || temp == null) return curIndex-1;
		ang = angle(p1, temp); 
		
		while(curIndex+1 < e.getPointCount()){
			Point2D point = e.getPoint(++curIndex);
			if(point == null) return curIndex-1;
			// Each point is compared with the angle from p1, not from the previous point, so slow
			// drift still ends the run. For (0,0),(10,0),(20,0),(20,10) starting at 0, the result
			// is 2.
			if(Math.abs(ang - angle(p1,point)) > TOLERANCE)
				return curIndex-1;
		}
		return curIndex;
	}
	
	@Override
	public MergingRenderer getRenderer() {
		return renderer_;
	}

	/**
	 * Renderer. Paints MergingView without text but paints the merge point(s).
	 */
	public static class MergingRenderer extends NoLabelRenderer {

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			//draw the merge points
			if (((MergingView)view).mergeList != null) {
				for(Point2D p : ((MergingView)view).mergeList){
					// Each merge point is drawn as a 6x6 dot centered on it.
					g.fillOval((int)p.getX()-3,
							(int)p.getY()-3,
							6, 6);
				}
			}	
		}

	}
	
}
