/*
 * Turns one color into another. Each implementation shown is a singleton.
 */
package norvitra.network.grapheditor.gui.filter;

import java.awt.Color;

public interface ColorFilter {

	public Color filter(Color col);

}
