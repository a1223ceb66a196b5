package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NGUtils;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphLayoutCache;

public abstract class AbstractRegulationView
    extends EditableEdgeView {

    public AbstractRegulationView(Object cell) {
        super(cell);
    }

    /**
     * Recomputes the end point every time the view is refreshed. Otherwise the arrow head would
     * stay where it was when the target reaction moves.
     */
    @Override
    public void refresh(GraphLayoutCache graphLayoutCache,
                        CellMapper mapper,
                        boolean createDependentViews) {
        super.refresh(graphLayoutCache, mapper, createDependentViews);
        update(graphLayoutCache);
    }

    /*
     * (non-Javadoc)
     * @see org.jgraph.graph.EdgeView#update(org.jgraph.graph.GraphLayoutCache)
     */
    @Override 
    @SuppressWarnings("boxing") //$NON-NLS-1$
    public void update(GraphLayoutCache cache) {
    	// Validate state
        super.update(cache); // Parent must be rendered already !
        // Only regulations whose target port sits on an edge are adjusted. Their last point is
        // moved onto that edge's polyline.
        if (this.source != null && this.target != null && this.target.getParentView() instanceof EdgeView) {
        	// Get source and target parent
        	EdgeView parent = (EdgeView) this.target.getParentView();
        	CellView src = this.source.getParentView();
        	// The source's parent view may not be created yet; it is created on demand so its
        	// centre point can be used.
        	if (src == null) {
        		// Parent view not rendered, create parent by demand.
            	src = cache.getMapping(((DefaultGraphCell) this.source.getCell()).getParent(), true);
        	}
        	// Compute intersection    	
        	Point2D p = null;
        	// Get first an last point of target parent if reaction
        	int idx0 = 0, idxLast = 0;
        	if (parent != null) {
        	    idxLast = parent.getPointCount() - 1;
        	}
        	// For a reaction, only the stretch between the input and output points counts; -1
        	// means the first or last point is used instead.
        	if (parent instanceof ReactionEdgeView) {
        		// Get first and last edge point index
        		idx0 = ((ReactionEdgeView) parent).getInputPointIndex() != -1 ? ((ReactionEdgeView) parent).getInputPointIndex() : 0;
        		idxLast = ((ReactionEdgeView) parent).getOutputPointIndex() != -1 ? ((ReactionEdgeView) parent).getOutputPointIndex() : idxLast;
        	}
            if (parent != null) { 
                // Get bounds
                Rectangle2D bounds = getEdgeBounds(parent, idx0, idxLast); 
                // With only two points, the end is found where the line from the source centre to
                // the centre of the target's bounds crosses the target.
                if (getPointCount() <= 2) {
                	// First segment is to close to process need to recompute more generic
                	// Paint from source center point to target edge - NB: Source is already initialized
                     p = getIntersectionWithLine(new Line2D.Double(getCenterPoint(src), getEdgeCenterPoint(parent, idx0, idxLast)), parent);
                } // Else compute intersection with second to last segment
                else { 
                    // With more points, the end is aimed from the second-to-last point. With three
                    // points, that is point 1.
                    Point2D p1 = getPoint(getPointCount() - 2);
        		    if (bounds.contains(p1)) {
        		        // Inside the target's bounds, both a vertical and a horizontal line
        		        // through p1 are tried, and the closer hit is used. If neither hits, p1
        		        // itself becomes the end.
        		        Point2D u = getIntersectionWithLine(p1, Math.PI / 2, parent);
        		        Point2D v = getIntersectionWithLine(p1, 0, parent);
        		        // Use v if no intersection with u or if u is drawn under v
        		        if (v != null && (u == null || Point2D.distance(p1.getX(), p1.getY(), v.getX(), v.getY()) <= Point2D.distance(p1.getX(), p1.getY(), u.getX(), u.getY()))) {
        		            p = v;
        		        } // Else use u, or p1 if there is no intersection
        		        else {
        		            p = u != null ? u : p1;
        		        }
        		    } // Else try vertical line through p1 or horizontal line through p1
                    else if (p1.getX() >= bounds.getMinX() && p1.getX() <= bounds.getMaxX()) {
                		// Paint from p1 to p up or p down depending on parent position over p1
                		p = getIntersectionWithLine(p1, Math.PI / 2, parent);
                    }
        		    else if (p1.getY() >= bounds.getMinY() && p1.getY() <= bounds.getMaxY()) {
        		        p = getIntersectionWithLine(p1, 0, parent);
        		    }
        		    else { 
        		        // p1 neither at the right nor at the left of edge
        		        // -- choose closest intermediate line
        		        p = getIntersectionWithLine(new Line2D.Double(p1, getEdgeCenterPoint(parent, idx0, idxLast)), parent);
        		    }
                }
            }
        	// p is still null if the target has no points or no intersection was found, and it is
        	// set as the last point as is.
        	setPoint(getPointCount() - 1, p);
        }
    }
    
    private Point2D getEdgeCenterPoint(EdgeView edge, int idx0, int idxLast) {
        Rectangle2D bounds = getEdgeBounds(edge, idx0, idxLast);
        return new Point2D.Double(bounds.getCenterX(), bounds.getCenterY());
    }
    
    /**
     * Given a line, computes its intersection point with an edge view.
     * The view is thought as polygon, and the intersection point is the nearest 
     * intersection with segment bounds having the smallest distance to p1 of line.
     * 
     * @param line line
     * @param view view to intersect with
     * @return the point of intersection, or a view point equal to an end of the line, null if no point
     */
    private Point2D getIntersectionWithLine(Line2D line, EdgeView view) {
        // Same index range as in update: input to output point for reactions, otherwise the whole
        // polyline.
        int idx0 = 0;
        int idxLast = view.getPointCount() - 1;
        if (view instanceof ReactionEdgeView) { 
            idx0 = ((ReactionEdgeView) view).getInputPointIndex() != -1 ? ((ReactionEdgeView) view).getInputPointIndex() : 0;
            // Get first and last edge point index
            idxLast = ((ReactionEdgeView) view).getOutputPointIndex() != -1 ? ((ReactionEdgeView) view).getOutputPointIndex() : idxLast;
         }
        return getIntersectionWithLine(line, view, idx0, idxLast);
        
    }

    /**
     * Returns the hit closest to the line's first point, measured over the segments idx0..idxLast.
     * Zero-length segments are skipped.
     */
    private Point2D getIntersectionWithLine(Line2D line, EdgeView view, int idx0, int idxLast) {
        Point2D res = null;
        double distance = Double.MAX_VALUE;
        for (int i = idx0; i < idxLast; i++) {           
            boolean intersection = false;
            // Test intersection for each segment of v
        	if (!view.getPoint(i).equals(view.getPoint(i + 1))) {
                Line2D segment = new Line2D.Double(view.getPoint(i), view.getPoint(i + 1));
                Point2D current = NGUtils.lineIntersection(line, segment);
                if (current != null) {
                	// The bounds check keeps only hits that lie on the segment itself.
                	Rectangle2D bounds = segment.getBounds();
                	//	Hack for vertical or horizontal lines
                	if (bounds.getWidth() == 0) {
                		double max = segment.getY1() < segment.getY2() ? segment.getY2() : segment.getY1();
                		double min = segment.getY1() > segment.getY2() ? segment.getY2() : segment.getY1();
                		if (current.getY() >= min && current.getY() <= max) {
                			intersection = true;
                		}                		
                	} else if (bounds.getHeight() == 0) {
                		double max = segment.getX1() < segment.getX2() ? segment.getX2() : segment.getX1();
                		double min = segment.getX1() > segment.getX2() ? segment.getX2() : segment.getX1();
                		if (current.getX() >= min && current.getX() <= max) {
                			intersection = true;
                		}
                	} else if (Math.round(current.getX()) >= bounds.getMinX() && Math.round(current.getX()) <= bounds.getMaxX()
                				&& Math.round(current.getY()) >= bounds.getMinY() && Math.round(current.getY()) <= bounds.getMaxY()) {
                			// Point of intersection with a segment
                			intersection = true;
                	}
                	// Set result if intersection and shortest possible 
                	if (intersection) {
                		double d = Point2D.distance(line.getX1(), line.getY1(), current.getX(), current.getY());
                		if (d < distance) {
                			distance = d;
                			res = current;
                		}
                	} 
                }                
            }
        }
        // Check if line is in v, p1 or p2 is an intersection point
		for (int i = idx0; i < idxLast; i++) {
			Point2D p = view.getPoint(i);
			if (p.equals(line.getP1()) || p.equals(line.getP2())){
				res = p;
				break;
			}
		}
        return res;
    }
    
    private Point2D getIntersectionWithLine(Point2D p1, double angle, EdgeView v) {        
        // Builds a unit-length line through p1 at the given angle: 0 is horizontal and PI/2 is
        // vertical.
        Line2D u = new Line2D.Double(p1, new Point2D.Double(p1.getX() + Math.cos(angle), p1.getY() + Math.sin(angle)));
        return getIntersectionWithLine(u, v); 
    }
    
    private Rectangle2D getEdgeBounds(EdgeView edgeView, int idx0, int idxLast)  { 
    	// Needs at least two points in range. The bounding box covers points idx0 to idxLast
    	// inclusive.
    	assert  idx0 >= 0 && idx0 < idxLast && idxLast < edgeView.getPointCount();
    	Point2D p0 = edgeView.getPoint(idx0);
    	double minX = p0.getX();
    	double maxX = minX;
    	double minY = p0.getY();
    	double maxY = minY;
    	for (int i = idx0 + 1; i <= idxLast; i++) {
    		Point2D pi = edgeView.getPoint(i);
    		double xi = pi.getX();
    		double yi = pi.getY();
    		if (xi > maxX) {
    			maxX = xi;
    		} else if (xi < minX) {
    			minX = xi;
    		}
    		if (yi > maxY) {
    			maxY = yi;
    		} else if (yi < minY) {
    			minY = yi;
    		}
    	}
    	return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
    }
}
