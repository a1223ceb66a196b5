/*
 * A shared filter that returns the input's Color.brighter(). Its single instance is created at
 * class load and handed out by getInstance.
 */
package norvitra.network.grapheditor.gui.filter;

import java.awt.Color;

public class BrighterFilter implements ColorFilter {

	private final static BrighterFilter filter = new BrighterFilter();
	
	public static BrighterFilter getInstance(){
		return filter;
	}
	
	protected BrighterFilter(){
		// Singleton pattern
	}

	@Override
	public Color filter(Color color) {
		return color.brighter();
	}

}
