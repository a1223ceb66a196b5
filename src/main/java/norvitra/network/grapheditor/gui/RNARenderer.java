/*
 * Draws an RNA vertex that stands for several copies as two offset semi-rounded shapes plus a
 * count box. A count of 1 hands painting, contour and count box over to the single-shape parent
 * unchanged. The contour shape is the union of the drawn pieces, so edge ends meet the outline.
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
import java.awt.geom.Point2D;

import org.jgraph.graph.VertexView;

/**
 * Multi renderer for RNAs, with a second shape in background.
 *
 *
 */
public class RNARenderer extends SemiRoundRectangleRenderer {

    public void paint(Graphics g) {
        // A single copy needs no stacking, so the parent draws it as is.
        if (count == 1) {
            super.paint(g);
            return;
        }
        boolean tmp = selected;
        Rectangle bounds = getBounds();
        Graphics2D g2d = (Graphics2D) g;
        int pWidth = getWidth() - 5;
        int pHeight = getHeight() - 10;
        // Back copy at (5,10), front copy at (0,5), each 5 px narrower and 10 px shorter than the
        // cell. A gradient turns opacity off in paintBaseShape; it is restored so the front is
        // filled.
        boolean wasOpaque = isOpaque();
        paintBaseShape(g2d, 5, 10, pWidth, pHeight);
        setOpaque(wasOpaque);
        paintBaseShape(g2d, 0, 5, pWidth, pHeight);
        paintCount(g2d);

        // The parent paints with border, selection and border colour cleared, inside bounds
        // narrowed to the front copy's width. The finally block restores selected and the full
        // bounds.
        try {
            boolean isOpaque = isOpaque();
            setBorder(null);
            setOpaque(false);
            selected = false;
            bordercolor = null;
            super.setBounds(0, 0, pWidth, getHeight());
            super.paint(g);
            setOpaque(isOpaque);
        } finally {
            selected = tmp;
            setBounds(bounds);
        }
        // The selection border and decoration are painted last, over the stacked shapes.
        paintSelectionBorder(g);
        paintDecoration(g);
    }

    /**
     * Uses the same offsets as paint. For example, a 100×60 cell gives two 95×50 shapes at y+5 and
     * (x+5, y+10), plus the 17×10 box at (x+5, y).
     */
    public Shape getContourShape(int x, int y, int w, int h) {
        if (count == 1)
            return super.getContourShape(x, y, w, h);

        int pWidth = w - 5;
        int pHeight = h - 10;
        Area a = new Area(getShape(x, y + 5, pWidth, pHeight));
        a.add(new Area(getShape(x + 5, y + 10, pWidth, pHeight)));
        a.add(new Area(new Rectangle(x + 5, y, 17, 10)));

        return a;
    }

    protected void paintCount(Graphics2D g) {
        // No count box is drawn for fewer than two copies.
        if (count < 2)
            return;

        g.setColor(Color.WHITE);
        g.fillRect(5, 0, 17, 10);

        g.setColor(bordercolor);

        Stroke stroke = g.getStroke();
        g.setStroke(new BasicStroke(borderWidth));
        g.drawRect(5, 0, 17, 10);
        g.setStroke(stroke);

        Font font = g.getFont();
        g.setFont(g.getFont().deriveFont(8.0f));
        // The count is written in an 8 pt font inside the box, and the previous stroke and font
        // are put back afterwards.
        g.drawString("N:" + String.valueOf(count), 7, 8);        
        g.setFont(font);
    }

    /**
     * The view must be an RNAView; the perimeter computation is left to NGUtils.
     */
    public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
        assert (view instanceof RNAView);

        return NGUtils.getPerimeterPoint(((RNAView)view), source, p);
    }

}
