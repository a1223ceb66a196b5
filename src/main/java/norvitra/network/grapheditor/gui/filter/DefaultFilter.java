/*
 * An identity filter. The shared instance from getInstance returns the very Color object it was
 * given.
 */
package norvitra.network.grapheditor.gui.filter;

import java.awt.Color;

public class DefaultFilter implements ColorFilter {

	private final static DefaultFilter filter = new DefaultFilter();
	
	public static DefaultFilter getInstance(){
		return filter;
	}
	
	protected DefaultFilter(){
		// Singleton pattern
	}

	@Override
	public Color filter(Color color) {
		return color;
	}

}
