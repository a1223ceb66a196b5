package norvitra.network.grapheditor.gui;

import java.awt.Graphics;

/**
 * Edge renderer that paints the edge without its labels.
 */
public class NoLabelRenderer extends NGEdgeRenderer {

	@Override
	protected void paintLabels(Graphics g) {
		// No label is painted
	}

}
