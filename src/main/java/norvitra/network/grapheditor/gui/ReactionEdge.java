/*
 * Reaction edge that carries two control points: an input point for input branch edges and an
 * output point for output branch edges. Their indices in the edge's point list are stored, with -1
 * meaning not inserted yet. Each point is added by editing the graph layout cache at a fraction of
 * the edge's length. On its own, the input point goes at 0.2 and the output point at 0.8. When the
 * other point already exists, each goes a quarter of the way along its own side of that point.
 */
package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NetworkGraph;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.PortView;

public class ReactionEdge extends DefaultEdge
{
	/**
	 * 0.2 is used when the other control point is absent; 0.25 is used, measured within one side,
	 * when it is present.
	 */
	private static final double FRACTION_WHEN_NO_OTHER = .2;
	private static final double FRACTION_WHEN_OTHER    = .25;
	
	private NetworkGraph graph;
	
	/**
	 * The getters return these lists themselves, so callers that change them change the edge.
	 */
	private List<ReactionBranchEdge> inputEdges;
	private List<ReactionBranchEdge> outputEdges;
	
	private int inputPointIdx, outputPointIdx;
	
	public ReactionEdge(NetworkGraph graph, Object userObject){
		super(userObject);
		this.graph = graph;

		inputEdges = new ArrayList<ReactionBranchEdge>();
		outputEdges = new ArrayList<ReactionBranchEdge>();
		
		inputPointIdx  = -1;
		outputPointIdx = -1;
	}
	
	public void addInputEdge(ReactionBranchEdge edge){
		inputEdges.add(edge);
	}
	
	public List<ReactionBranchEdge> getInputEdges(){
		return inputEdges;
	}
	
	/**
	 * A new list with input edges first, then output edges.
	 */
	public List<ReactionBranchEdge> getBranchEdges(){
		List<ReactionBranchEdge>  l = new ArrayList<ReactionBranchEdge>(getInputEdges());
		l.addAll(getOutputEdges());
		return l;
	}
	
	public void addOutputEdge(ReactionBranchEdge edge){
		outputEdges.add(edge);
	}
	
	public List<ReactionBranchEdge> getOutputEdges(){
		return outputEdges;
	}
	
	public int getInputPointIndex(){
		return inputPointIdx;
	}
	
	public int getOutputPointIndex(){
		return outputPointIdx;
	}
	
	public void setInputPointIndex(int idx){
		this.inputPointIdx = idx;
	}
	
	public void setOutputPointIndex(int idx){
		this.outputPointIdx = idx;
	}
	
	/**
	 * Does nothing once an input point exists. The points come from the view's attributes, or,
	 * before the view exists, from the source and target port views.
	 */
	public void addPointForInputEdges(){
		if(inputPointIdx != -1)
			return;

		GraphLayoutCache gl = graph.getGraphLayoutCache();
		ReactionEdgeView myView = (ReactionEdgeView) gl.getMapping(this, false);

		List points;

		if (myView != null)
			points = GraphConstants.getPoints(myView.getAllAttributes());
		else {
			PortView portSource = (PortView) gl.getMapping(this.getSource(), false);
			PortView portTarget = (PortView) gl.getMapping(this.getTarget(), false);

			points = new ArrayList();
			points.add(portSource);
			points.add(portTarget);
		}

		int idx;
		if(this.outputPointIdx == -1){
			idx = insertPointAtFraction(points, FRACTION_WHEN_NO_OTHER);
		}else{
			// Limited to the stretch from the start to the output point, so the input point lands
			// before it.
			idx = insertPointAtFraction(points, FRACTION_WHEN_OTHER, 0, outputPointIdx);
		}
		
		// The input point is inserted at or before outputPointIdx, which shifts the output point
		// one place along.
		if(outputPointIdx != -1)
			outputPointIdx++;
		this.inputPointIdx = idx;
	}
	
	public void addPointForOutputEdges(){
		if(this.outputPointIdx != -1)
			return;
		
		// Unlike the input case, the points are read from the cell's own attributes.
		List points = GraphConstants.getPoints(this.getAttributes());
		
		if (points == null) {
			GraphLayoutCache gl = graph.getGraphLayoutCache();
			PortView portSource = (PortView) gl
					.getMapping(this.getSource(), false);
			PortView portTarget = (PortView) gl
					.getMapping(this.getTarget(), false);

			points = new ArrayList();
			points.add(portSource);
			points.add(portTarget);
		}
		
		int idx;
		if(this.inputPointIdx == -1){
			idx = insertPointAtFraction(points, 1.-FRACTION_WHEN_NO_OTHER);
		}else{
			// Limited to the stretch from the input point to the end, so the input index stays
			// valid.
			idx = insertPointAtFraction(points, 1.-FRACTION_WHEN_OTHER, 
					inputPointIdx, points.size()-1);
		}
		this.outputPointIdx = idx;
	}
	
	/*
	 * List contains points or ports(for source and target)
	 * this method inserts a point at the given fraction (in ]0,1[) of the (absolute) length of the edge.
	 * Returns the index of the point inserted into the graph layout.
	 */
	private int insertPointAtFraction(List l, double percentage){
		return insertPointAtFraction(l, percentage, 0, l.size()-1);
	}

	/**
	 * Ports count as the top-left corners of their bounds. Segment lengths from 'from' to 'to' are
	 * summed, and the first segment that crosses percentage × length gets an interpolated point.
	 * The full list is written back through the layout cache and the new index returned. Example:
	 * (0,0),(100,0) at 0.2 gives length 100, target 20, t = 0.2, and the point (20,0) inserted at
	 * index 1.
	 */
	private int insertPointAtFraction(List l, double percentage, int from, int to) {
		assert (percentage > 0. && percentage < 1.);
		List<Point2D> myPoints = new ArrayList<Point2D>();
		for (Object o : l) {
			if (o instanceof Point2D) {
				myPoints.add((Point2D) o);
			} else {// ports
				assert (o instanceof PortView);
				Rectangle2D bounds = ((PortView) o).getBounds();
				myPoints.add(new Point2D.Double(bounds.getX(),
						bounds.getY()));
			}
		}
		double length = 0.;
		for (int i = from; i < to; i++) {
			length += myPoints.get(i).distance(myPoints.get(i + 1));
		}
		double curLen = 0.;
		for (int i = from; i < to; i++) {
			Point2D p1 = myPoints.get(i);
			Point2D p2 = myPoints.get(i + 1);
			if (curLen + p1.distance(p2) > length * percentage) {
				double t = (percentage * length - curLen) / p1.distance(p2);
				myPoints.add(
						i + 1,
						new Point2D.Double(p1.getX() + t
								* (p2.getX() - p1.getX()), p1.getY() + t
								* (p2.getY() - p1.getY())));
				Map editMap = new Hashtable();
				Map edgeEntry = new HashMap();
				GraphConstants.setPoints(edgeEntry, myPoints);
				editMap.put(this, edgeEntry);
				graph.getGraphLayoutCache().edit(editMap, null, null, null);
				return i + 1;
			}
			curLen += p1.distance(p2);
		}
		// Reached when no segment crosses the target, such as a zero-length stretch or from equal
		// to to. The point at 'from' is then duplicated right after itself.
		myPoints.add(from + 1, myPoints.get(from));

		Map editMap = new Hashtable();
		Map edgeEntry = new HashMap();
		GraphConstants.setPoints(edgeEntry, myPoints);
		editMap.put(this, edgeEntry);
		graph.getGraphLayoutCache().edit(editMap, null, null, null);
		return from + 1;
	}
}
