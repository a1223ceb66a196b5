/*
 * Carries a drag's start and end points and the ports under each to
 * EdgeCreatorTool.actionPerformed. Values are stored as given, with a fixed event id and no
 * command string.
 */
package norvitra.network.grapheditor.actions;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import org.jgraph.graph.PortView;

public class EdgeCreatorToolEvent extends ActionEvent {

	/**
	 * Every event of this type uses this id.
	 */
	private final static int ID = 2000;
	private Point2D start;
	private Point2D end;
	private PortView startingPort;
	private PortView endingPort;

	public EdgeCreatorToolEvent(Object source, Point2D start, Point2D end, PortView startingPort, PortView endingPort) {
		super(source, ID, null);
		this.start = start;
		this.end = end;
		this.startingPort = startingPort;
		this.endingPort = endingPort;
	}			

	public Point2D getStart() {
		return start;
	}

	public Point2D getEnd() {
		return end;
	}

	public PortView getStartingPort() {
		return startingPort;
	}

	public PortView getEndingPort() {
		return endingPort;
	}	
}
