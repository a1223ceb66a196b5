/*
 * Base for tools that build something from a completed drag. actionPerformed accepts only an
 * EdgeCreatorToolEvent, passes its points and ports to the subclass's addEdge, then clears the
 * graph selection.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import org.jgraph.graph.GraphCell;
import org.jgraph.graph.PortView;

public abstract class EdgeCreatorTool extends NetworkEditorAction {

	public EdgeCreatorTool(NetworkEditor editor) {
		super(editor);
	}

	public void actionPerformed(ActionEvent evt) {
		// Any other ActionEvent, such as a plain menu click, throws IllegalArgumentException.
		if (! (evt instanceof EdgeCreatorToolEvent)) {
			throw new IllegalArgumentException("");
		}
		EdgeCreatorToolEvent ee = (EdgeCreatorToolEvent) evt;
		addEdge(ee.getStart(), ee.getEnd(), ee.getStartingPort(), ee.getEndingPort());
		getEditor().getGraph().clearSelection();
	}

	protected abstract GraphCell addEdge(Point2D startPoint, Point2D endPoint, 
			PortView startingPort, PortView endingPort);
}
