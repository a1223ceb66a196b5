/*
 * Draws a chemical entity as a single circle when its count is 1, and otherwise as two offset
 * ellipses with a small "N:count" box on top. The stacked paint draws the back ellipse, the front
 * ellipse and the count box directly. It then reuses the circle renderer's paint for the content,
 * with border, opacity and selection switched off and the bounds narrowed, and restores them
 * before painting the selection border and decoration. getContourShape returns the union of the
 * same ellipses and box, so the outline matches the stacked drawing.
 */
package norvitra.network.grapheditor.gui;

import norvitra.network.grapheditor.NGUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import org.jgraph.graph.VertexView;

/**
 * Chemical entity renderer
 */
public class ChemicalEntityRenderer extends CircleRenderer {

    /*
     * (non-Javadoc)
     * @see java.awt.Component#paint(java.awt.Graphics)
     */
    @SuppressWarnings("boxing") //$NON-NLS-1$
    public void paint(Graphics g) {
        if (count == 1) {
            super.paint(g);
        }
        else {
            boolean tmpIsSelected = selected;
            Rectangle tmpBounds = getBounds();
            Graphics2D g2 = (Graphics2D) g;
            // Each ellipse is 5 narrower and 10 shorter than the cell. For example, a 60x50 cell
            // gives 55x40 ellipses, the back one at (5,10) and the front one at (0,5), which
            // leaves the top 5 pixels for the count box.
            int ew = getWidth() - 5;
            int eh = getHeight() - 10;
            
            // Paint bottom. A gradient turns opacity off in paintBaseShape, so it is restored for
            // the top, which must be filled as well.
            boolean wasOpaque = isOpaque();
            paintBaseShape(g2, 5, 10, ew, eh);
            setOpaque(wasOpaque);
            // Paint top
            paintBaseShape(g2, 0, 5, ew, eh);
            // Paint count
            paintCount(g2);
            
            try {
                boolean tmpIsOpaque = isOpaque();
        	    setBorder(null);
        	    setOpaque(false);
                // Clearing selection and border colour keeps the inherited paint from drawing its
                // own border or selection highlight, which are painted once below for the whole
                // stack.
                selected = false;
                bordercolor = null;
        	    // Narrowing the width to ew lines the inherited drawing up with the front ellipse.
        	    // Selection and bounds are restored in the finally block even if painting throws.
        	    super.setBounds(0, 0, ew, getHeight());
        	    super.paint(g);
                setOpaque(tmpIsOpaque);
            } finally {
                selected = tmpIsSelected;
                setBounds(tmpBounds);
            }
            paintSelectionBorder(g);
            paintDecoration(g);
        }
    }

    @SuppressWarnings("boxing") //$NON-NLS-1$
    public Shape getContourShape(int x, int y, int w, int h) {
        if (count == 1) {
            return super.getContourShape(x, y, w, h);
        }
        else {
            int ew = w - 5;
            int eh = h - 10;
            Area c = new Area(new Ellipse2D.Double(x, y + 5, ew, eh));
            c.add(new Area(new Ellipse2D.Double(x + 5, y + 10, ew, eh)));
            // This 17x10 rectangle, centred over the front ellipse, matches the box drawn by
            // paintCount.
            c.add(new Area(new Rectangle(x + (ew - 17) / 2, y, 17, 10)));
            return c;
        }
    }
    
    /**
     * Paint count
     * @param g2 graphics
     */
    @SuppressWarnings("boxing") //$NON-NLS-1$
    protected void paintCount (Graphics2D g2) {
        // Counts below 2, including 0, get no box. A count of 0 still gets the stacked ellipses,
        // because only a count of exactly 1 selects the single circle.
        if (count < 2 ) {
            return;
        }
        // The box is centred over the front ellipse; for a width of 60, sx = (60-5-17)/2 = 19.
        int sx = (getWidth() - 5 - 17) / 2;
        g2.setColor(Color.WHITE);
        g2.fillRect(sx, 0, 17, 10);
        g2.setColor(bordercolor);
        Stroke s = g2.getStroke();
        g2.setStroke(new BasicStroke(borderWidth));
        g2.drawRect(sx, 0, 17, 10);
        g2.setStroke(s);
        Font font = g2.getFont();
        // An 8-point font keeps "N:" and the count inside the 17x10 box, and the previous font and
        // stroke are put back afterwards.
        g2.setFont(g2.getFont().deriveFont(8f));
        g2.drawString("N:" + String.valueOf(count), sx + 2, 8); //$NON-NLS-1$
        g2.setFont(font);
    }

    @SuppressWarnings("unused")
    public Point2D getPerimeterPoint(VertexView view, Point2D source,
                                     Point2D p) { 
        // Perimeter points for attaching edges come from NGUtils, which needs the view as a
        // ChemicalEntityView.
        assert view instanceof ChemicalEntityView;
        return NGUtils.getPerimeterPoint((ChemicalEntityView) view, source, p);
    }

}
