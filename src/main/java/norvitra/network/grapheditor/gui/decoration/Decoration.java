/*
 * Places a drawable decoration inside a container by one of nine alignment codes. The public paint
 * asks computeOffset for the top-left corner, built from the container size and the subclass's
 * getSize, then passes it to the protected paint, which draws there.
 */
package norvitra.network.grapheditor.gui.decoration;

import java.awt.Dimension;
import java.awt.Graphics;

public abstract class Decoration {
	
	/**
	 * Codes 0 to 8 each select a case in computeOffset; any other value leaves the offset at
	 * (0,0).
	 */
	public static final int TOP    			= 0;
	public static final int TOP_LEFT		= 1;
	public static final int TOP_RIGHT		= 2;
	public static final int CENTER 			= 3;
	public static final int LEFT   			= 4;
	public static final int RIGHT  			= 5;
	public static final int BOTTOM 			= 6;
	public static final int BOTTOM_LEFT 	= 7;
	public static final int BOTTOM_RIGHT	= 8;
	
	public void paint( Graphics g, Dimension container, int alignment ) {
		Dimension offset = computeOffset(container, alignment); 
		paint( g, offset.width,  offset.height);
	}
	protected abstract void paint(Graphics g, int translation_x, int translation_y);
	public abstract Dimension getSize();
	

	
	/**
	 * Centered axes take half the free space, truncated: width 100 and size 30 give x 35. A
	 * decoration larger than its container gets negative offsets.
	 */
	protected Dimension computeOffset(Dimension container, int alignment) {
		int x = 0;
		int y = 0;
		
		int width	= container.width;
		int height	= container.height;
		
		Dimension size = getSize();
		
		
		switch( alignment ) {
		case TOP:
			x = (int) ( (width - size.width )/2.0);
			y = 0;
			break;
		case TOP_LEFT:
			x = 0;
			y = 0;
			break;
		case TOP_RIGHT:
			x = width - size.width;
			y = 0;
			break;
		case CENTER:
			x = (int) ( (width - size.width )/2.0);
			y = (int) ( (height - size.height)/2.0);
			break;
		case LEFT:
			x = 0;
			y = (int) ( (height - size.height)/2.0);
			break;
		case RIGHT:
			x = width - size.width;
			y = (int) ( (height - size.height)/2.0);
			break;
		case BOTTOM:
			x = (int) ( (width - size.width )/2.0);
			y = height - size.height;
			break;
		case BOTTOM_LEFT:
			x = 0;
			y = height - size.height;
			break;
		case BOTTOM_RIGHT:
			x = width - size.width;
			y = height - size.height;
			break;
		}
		
		return new Dimension(x, y);
	}
}
