/*
 * A stateless decoration of size 0x0 that draws nothing. getInstance returns one instance created
 * at class load, while the protected constructor still lets subclasses make more.
 */
package norvitra.network.grapheditor.gui.decoration;

import java.awt.Dimension;
import java.awt.Graphics;

public class DefaultDecoration extends Decoration{
	
	protected static final DefaultDecoration instance = new DefaultDecoration();

	public static DefaultDecoration getInstance() {
		return instance;
	}
	
	protected DefaultDecoration() {
		// Singleton pattern
	}

	@Override
	public Dimension getSize() {
		return new Dimension(0,0);
	}

	@Override
	protected void paint(Graphics g, int x, int y) {}
}
