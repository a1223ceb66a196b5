/*
 * Draws a protein vertex that stands for several copies: two offset rounded rectangles, a small
 * box showing the count, then the parent renderer's own painting. The contour shape is the union
 * of those same pieces, so edge ends meet the drawn outline.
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
import java.awt.geom.RoundRectangle2D;

import org.jgraph.graph.VertexView;

/**
 * Multi renderer for proteins, with a second rounded rectangle in background.
 *
 *
 */
public class ProteinRenderer extends RoundRectRenderer {

    public void paint(Graphics g) {
        boolean tmp = selected;
        Rectangle bounds = getBounds();
        Graphics2D g2d = (Graphics2D) g;
        // Each copy is 5 px narrower and 10 px shorter than the cell. The back copy sits at
        // (5,10), the front copy at (0,5), and the count box at (5,0), 17×10. A 100×60 cell gives
        // 95×50 copies.
        int pWidth = getWidth() - 5;
        int pHeight = getHeight() - 10;
        // A gradient turns opacity off in paintBaseShape; it is restored so the front is filled.
        boolean wasOpaque = isOpaque();
        paintBaseShape(g2d,5,10,pWidth,pHeight);
        setOpaque(wasOpaque);
        paintBaseShape(g2d,0,5,pWidth,pHeight);
        paintCount(g2d);
        // The parent paints without border, selection or border colour, inside bounds narrowed to
        // the front copy's width. The finally block restores selected and the full bounds even if
        // painting fails.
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
        // The selection border and decoration are painted last so they lie over the stacked
        // shapes.
        paintSelectionBorder(g);
        paintDecoration(g);
    }

    /**
     * Uses the same offsets and arc as paint: front copy, back copy and count box.
     */
    public Shape getContourShape(int x, int y, int w, int h) {
        int pWidth = w - 5;
        int pHeight = h - 10;
        int arc = getArcSize(pWidth, pHeight);
        Area a = new Area(new RoundRectangle2D.Double(x, y + 5, pWidth, pHeight, arc,
                arc));
        a.add(new Area(new RoundRectangle2D.Double(x + 5, y + 10, pWidth, pHeight,
                arc, arc)));
        a.add(new Area(new Rectangle(x + 5, y, 17, 10)));
        return a;
    }

    /**
     * Draws a white 17×10 box at (5,0) outlined in bordercolor and writes "N:" and the count in an
     * 8 pt font. The previous stroke and font are then put back.
     */
    protected void paintCount(Graphics2D g) {
        g.setColor(Color.WHITE);
        g.fillRect(5, 0, 17, 10);
        g.setColor(bordercolor);
        Stroke stroke = g.getStroke();
        g.setStroke(new BasicStroke(borderWidth));
        g.drawRect(5, 0, 17, 10);
        g.setStroke(stroke);
        Font font = g.getFont();
        g.setFont(g.getFont().deriveFont(8.0f));
        g.drawString("N:" + String.valueOf(count), 7, 8);        
        g.setFont(font);
    }

    /**
     * The view must be a ProteinView; the perimeter computation is left to NGUtils.
     */
    public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
        assert (view instanceof ProteinView);

        return NGUtils.getPerimeterPoint(((ProteinView)view), source, p);
    }

}
