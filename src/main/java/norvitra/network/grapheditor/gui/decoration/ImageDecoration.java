/*
 * Draws a BufferedImage at the aligned offset, taking its size from the image's pixel width and
 * height. A null image fails in both getSize and paint.
 */
package norvitra.network.grapheditor.gui.decoration;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class ImageDecoration extends Decoration {

	BufferedImage img;
	
	public ImageDecoration(BufferedImage img) {
		this.img = img;
	}

	@Override
	public Dimension getSize() {
		return new Dimension( img.getWidth(), img.getHeight() );
	}

	@Override
	protected void paint(Graphics g, int x, int y) {
		g.drawImage(img, x, y, null);
	}

}
