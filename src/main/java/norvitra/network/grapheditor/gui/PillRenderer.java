package norvitra.network.grapheditor.gui;

/**
 * Single drug, drawn as a pill: a rounded rectangle whose short sides are half circles.
 */
public class PillRenderer extends RoundRectRenderer {

	/**
	 * Returns the shorter side, so the ends are fully round.
	 */
	public int getArcSize(int width, int height) {
		return (width <= height) ? width : height;
	}

}
