/*
 * A shared filter that moves each RGB channel halfway toward white, with integer division. For
 * example, red 100 becomes 100 + 155/2 = 177, and 255 stays 255.
 */
package norvitra.network.grapheditor.gui.filter;

import java.awt.Color;

public class FadeFilter implements ColorFilter {

	private final static FadeFilter filter = new FadeFilter();
	
	public static FadeFilter getInstance(){
		return filter;
	}
	
	protected FadeFilter(){
		// Singleton pattern
	}

	@Override
	public Color filter(Color color) {
		int red		= color.getRed()	+ (255 - color.getRed())/2;
		int green	= color.getGreen()	+ (255 - color.getGreen())/2;
		int blue	= color.getBlue()	+ (255 - color.getBlue())/2;
		
		// The three-argument constructor gives an opaque color, so the input's alpha is not
		// carried over.
		return new Color(red, green, blue);
	}
}
