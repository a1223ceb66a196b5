/*
 * Paints a preview of a reaction edge port's parent edge view, either the whole edge or one half
 * split at the edge's midpoint, as chosen by the port view's partial value. The renderer has the
 * parent ReactionEdgeView rebuild its partial shapes. It then moves the graphics origin to the
 * chosen bounds plus any offset the view recorded, at the graph's scale. Last, it draws the begin
 * arrow, end arrow and line shapes it reads back from the view's public fields.
 */
package norvitra.network.grapheditor.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.GraphConstants;

public class ReactionEdgePortRenderer extends NGPortRenderer {
	public ReactionEdgePortRenderer(JGraph graph)
	{
		super(graph);
	}
	
	protected void paintPreviewForParent(Graphics g, Dimension size) 
	{
		CellView parentView = view.getParentView();
		assert(parentView instanceof ReactionEdgeView);
		assert(view instanceof ReactionEdgePortView);
		
		// Zero selects the whole edge, a negative value the half before the split point and a
		// positive value the half after it.
		int partial = ((ReactionEdgePortView)view).getPartial();
		
		double zoom = graph.getScale();
		((Graphics2D)g).setStroke(previewStroke);

		// This call must come first even where its bounds are replaced below: it rebuilds the
		// view's partial shapes and offset, which the later reads depend on.
		Rectangle2D bounds = ((ReactionEdgeView)parentView).getPartialShape(partial).getBounds();
		if(partial < 0)
			bounds = ((ReactionEdgeView)parentView).getShape().getBounds();
		else if(partial > 0)
			bounds = ((ReactionEdgeView)parentView).linePartialShape.getBounds();
		
		((Graphics2D)g).scale(zoom, zoom);
		
	
 		// Moves the chosen bounds' top-left corner to the origin, one pixel lower in y.
 		g.translate((int)-bounds.getX(), (int)-bounds.getY()+1);
		
		// Translate by the offset of the partial shape relative to the parent shape
 		Point2D offset = ((ReactionEdgeView)parentView).getShapeOffset();
 		// The offset is non-null only after a positive partial was built, so only the second half
 		// is shifted.
 		if(offset != null)
 			g.translate((int)offset.getX(), (int)offset.getY());
 		
 		
		AttributeMap aMap = parentView.getAllAttributes();
		int lineBegin = GraphConstants.getLineBegin(aMap);
		// Filling is skipped for the simple, line and double-line arrow styles even when fill is
		// set.
		boolean fillBeginStyle = GraphConstants.isBeginFill(aMap) && 
				lineBegin != GraphConstants.ARROW_SIMPLE && lineBegin != GraphConstants.ARROW_LINE
				&& lineBegin != GraphConstants.ARROW_DOUBLELINE;
		
		int lineEnd = GraphConstants.getLineEnd(aMap);
		boolean fillEndStyle = GraphConstants.isEndFill(aMap)
				&& lineEnd != GraphConstants.ARROW_SIMPLE && lineEnd != GraphConstants.ARROW_LINE
				&& lineEnd != GraphConstants.ARROW_DOUBLELINE;

		
		// These fields may be null
		Shape beginShape = partial != 0 ? ((ReactionEdgeView)parentView).beginPartialShape : ((ReactionEdgeView)parentView).beginShape;
		Shape endShape = partial != 0 ? ((ReactionEdgeView)parentView).endPartialShape : ((ReactionEdgeView)parentView).endShape;
		Shape lineShape = partial != 0 ? ((ReactionEdgeView)parentView).linePartialShape : ((ReactionEdgeView)parentView).lineShape;
		
		if(beginShape != null)
		{
			((Graphics2D)g).draw(beginShape);
			if (fillBeginStyle)
				((Graphics2D)g).fill(beginShape);
		}
		if(endShape != null)
		{
			((Graphics2D)g).draw(endShape);
			if(fillEndStyle)
				((Graphics2D)g).fill(endShape);
		}
		
		((Graphics2D)g).draw(lineShape);

	}

}
