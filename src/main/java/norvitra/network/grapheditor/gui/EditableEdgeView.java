package norvitra.network.grapheditor.gui;

import org.jgraph.graph.CellHandle;
import org.jgraph.graph.GraphContext;

/**
 * Edge whose bend points are added or removed by Shift+click.
 */
public class EditableEdgeView extends NGEdgeView {

	public EditableEdgeView(Object cell) {
		super(cell);
	}

	@Override
	public CellHandle getHandle(GraphContext context) {
		return new ShiftClickEdgeHandle(this, context);
	}

}
