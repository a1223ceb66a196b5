package norvitra.network.grapheditor.gui;

/**
 * Cells which are drawn as Drug node
 */

public class DrugRenderer extends ProteinRenderer {
	
	/**
	 * Returns the shorter side; for 80x30 that is 30.
	 */
	public int getArcSize(int width, int height) {
		return (width <= height) ? width : height;
	}

}
