package norvitra.network.grapheditor.gui;

import org.jgraph.graph.CellMapper;
import org.jgraph.graph.GraphLayoutCache;

public class ReactionBranchEdgeView extends EditableEdgeView{

	public ReactionBranchEdgeView(Object cell) {
		super(cell);
	}
	
	public void refresh(GraphLayoutCache c, CellMapper mapper, boolean full) {
		super.refresh(c, mapper, full);
		// Re-pins the branch end after each refresh so it follows the reaction edge's current
		// points.
		update(c);
	}

	public void update(GraphLayoutCache c) {
		super.update(c);
		// While an end's parent view is not made yet, as in an insert that holds the reaction
		// edge too, the pin is left to a later refresh.
		if(source == null || target == null || source.getParentView() == null || target.getParentView() == null){
			return;
		}else{
			// If the target's parent is a ReactionEdge, this branch is an input and its last point
			// snaps to the input point. Otherwise the source's parent must be a ReactionEdge and
			// the first point snaps to the output point.
			boolean targetIsReaction = target.getParentView().getCell() instanceof ReactionEdge;
			ReactionEdgeView parentView = (ReactionEdgeView) (targetIsReaction ? target
					.getParentView() : source.getParentView());

			if(targetIsReaction){
				setPoint(getPointCount()-1, parentView.getInputPoint());
			}else{ 
				setPoint(0, parentView.getOutputPoint());
			}
		}
	}
}
