package norvitra.network.grapheditor;

import arom.kr.model.AMInstance;

import norvitra.network.grapheditor.gui.NGVertexView;
import norvitra.network.grapheditor.gui.PromoterView;
import norvitra.network.grapheditor.gui.ReactionBranchEdge;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.grapheditor.gui.ReactionEdgeView;
import norvitra.network.model.CDS;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Complex;
import norvitra.network.model.ComplexFormation;
import norvitra.network.model.Conversion;
import norvitra.network.model.Degradation;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Drug;
import norvitra.network.model.Entity;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Promoter;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.Transport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Shape;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;

/**
 * Utility class for the jgraph components
 */
public class NGUtils {

    private static final Dimension PROTEIN_SIZE = new Dimension(50, 50);
    private static final Dimension RNA_SIZE = new Dimension(50, 50);
    private static final Dimension CDS_SIZE = new Dimension(75, 12);
    private static final Dimension PROMOTER_SIZE = new Dimension(30, 12);
    private static final Dimension COMPLEX_SIZE = new Dimension(10, 10);
    private static final Dimension DEGRADATION_PRODUCT_SIZE = new Dimension(20, 20);
    private static final Dimension EXTERNAL_SIGNAL_SIZE = new Dimension(60, 30);
    private static final Dimension DRUG_SIZE = new Dimension(70, 40);
    
    public static final int MULTIMER_INSET = 5;

    public static final Font BASIC_FONT = new Font("arial", Font.PLAIN, 10);

    public static final int LEFT_TO_RIGHT_ORIENTATION = 0;
    public static final int RIGHT_TO_LEFT_ORIENTATION = 1;

    protected static final int INSET = 10;

    /**
     * Accessor for the index of a Promoter Vertex in its gene
     * @param promoterVertex    the Promoter Vertex
     * @return the index of the promoter, -1 if it has no view in the cache
     */
    public static int getIndexOfPromoterInGene(DefaultGraphCell promoterVertex, GraphLayoutCache cache) {
        assert(promoterVertex.getUserObject() instanceof Promoter);
    	// Returns -1 rather than failing when the vertex has no view yet.
    	CellView cv = cache.getMapping(promoterVertex, false);
        if (cv != null) {
            assert (cv instanceof PromoterView);
            PromoterView pv = (PromoterView) cv;
            return pv.getIndex();
        } else {
            return -1;
        }
    }
    /**
     * Accessor for the Size to use for the views of the given class
     * @param aromInstance	the class of the instance
     */
    public static Dimension getSize(Class<? extends AMInstance> aromInstance) {
        // Order matters: the first matching type wins, so GeneProduct subtypes are sorted before
        // the other checks.
        if (GeneProduct.class.isAssignableFrom(aromInstance)) {
            if (Protein.class.isAssignableFrom(aromInstance)) {
                // A copy is returned so callers can resize it without changing the shared
                // constant.
                return new Dimension(PROTEIN_SIZE);
            } else {
                assert(RNA.class.isAssignableFrom(aromInstance));
                return new Dimension(RNA_SIZE);
            }
        } else if (Promoter.class.isAssignableFrom(aromInstance)) {
            return new Dimension(PROMOTER_SIZE);
        } else if (CDS.class.isAssignableFrom(aromInstance)) {
            return new Dimension(CDS_SIZE);
        } else if (Complex.class.isAssignableFrom(aromInstance)) {
            return new Dimension(COMPLEX_SIZE);
        } else if (DegradationProduct.class.isAssignableFrom(aromInstance)) {
            return new Dimension(DEGRADATION_PRODUCT_SIZE);
        } else if (ExternalSignal.class.isAssignableFrom(aromInstance)) {
            return new Dimension(EXTERNAL_SIGNAL_SIZE);
        } else if (Drug.class.isAssignableFrom(aromInstance)) {
            return new Dimension(DRUG_SIZE);
        } else {
            // Any type not listed gets the protein size.
            return new Dimension(PROTEIN_SIZE);
        }
    }

    /**
     * Accessor for the base color to use for the view which corresponds to the group of aromInstance
     * @param aromInstance	the aromInstance to retrieve the color for
     */
    public static Color getBaseColor(Class<? extends AMInstance> aromInstance) {
        // As in getSize, the first matching type decides the color.
        if (GeneProduct.class.isAssignableFrom(aromInstance)) {
            return Color.ORANGE;
        } else if (Complex.class.isAssignableFrom(aromInstance)) {
            return Color.BLACK;
        } else if (DegradationProduct.class.isAssignableFrom(aromInstance)) {
            return Color.BLACK;
        } else if (Promoter.class.isAssignableFrom(aromInstance)) {
            return new Color(90, 90, 255);
        } else if (CDS.class.isAssignableFrom(aromInstance)) {
            return Color.RED;
        } else if (ExternalSignal.class.isAssignableFrom(aromInstance)) {
            return new Color(111, 176, 255);
        } else if (ChemicalEntity.class.isAssignableFrom(aromInstance)) {
            // Drug gets its own color only when it is also a ChemicalEntity, because the check is
            // nested here.
            if (Metabolite.class.isAssignableFrom(aromInstance)) {
                return new Color(150, 150, 150);
            } else if (Drug.class.isAssignableFrom(aromInstance)) {
                return new Color(255, 204, 204);
            }
            return new Color(225, 225, 225);
        } else {
            return Color.WHITE;
        }
    }
    /**
     * Accessor for the color to use as border for its value
     */
    public static Color getBorderColor() {
        return Color.BLACK;
    }
    /**
     * Accessor for the color to use to display the selection
     */
    public static Color getSelectionColor() {
        return Color.WHITE;
    }
    /**
     * Accessor for the edge decoration to use for the class of the reaction
     */
    public static int getEdgeDecoration(Class<? extends Reaction> reaction) {
        // The first matching reaction type decides; Transport gets its value only when it is also
        // a Conversion.
        if (GeneExpression.class.isAssignableFrom(reaction)) {
            return GraphConstants.ARROW_DIAMOND;
        } else if (ComplexFormation.class.isAssignableFrom(reaction)) {
            return GraphConstants.ARROW_SIMPLE;
        } else if (Degradation.class.isAssignableFrom(reaction)) {
            return GraphConstants.ARROW_TECHNICAL;
        } else if (Conversion.class.isAssignableFrom(reaction)) {
            if (Transport.class.isAssignableFrom(reaction)) {
                return 1024;
            }
            return GraphConstants.ARROW_TECHNICAL;
        } else {
            return GraphConstants.ARROW_NONE;
        }
    }
    /**
     * Accessor for the edge fill for a given class of reaction
     */
    public static boolean getEdgeFill(Class<? extends Reaction> reaction) {
        // Degradation and every Conversion, Transport included, are filled; all others are not.
        if (GeneExpression.class.isAssignableFrom(reaction)) {
            return false;
        } else if (ComplexFormation.class.isAssignableFrom(reaction)) {
            return false;
        } else if (Degradation.class.isAssignableFrom(reaction)) {
            return true;
        } else if (Conversion.class.isAssignableFrom(reaction)) {
            if (Transport.class.isAssignableFrom(reaction)) {
                return true;
            }
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Utility function to transform the input selection given in graphed notations to an Arom Set
     */
    public static List<AMInstance> convertGraphSelectionToArom(Object[] graphSelection) {
        List<AMInstance> aromSelection = new ArrayList<AMInstance>();
        // Entries that are not DefaultGraphCells or have no AMInstance user object are skipped.
        // Order and duplicates are kept.
        for (Object selectedCell : graphSelection) {
            if (selectedCell instanceof DefaultGraphCell) {
                DefaultGraphCell cell = (DefaultGraphCell) selectedCell;
                Object userObject = cell.getUserObject();
                if (userObject instanceof AMInstance) {
                    aromSelection.add((AMInstance)userObject);
                }
            }
        }
        return aromSelection;
    }

    /**
     * Utility method to retrieve a DefaultGraphCell selection from Arom instance user object
     */
    public static List<DefaultGraphCell> convertAromSelectionToGraph(NetworkGraph networkGraph, Collection<Object> aromSelection) {
        List<DefaultGraphCell> returnSelection = new ArrayList<DefaultGraphCell>();
        // Instances without a cell in networkGraph are dropped silently.
        for (Object userObject : aromSelection) {
            if (userObject instanceof AMInstance) {
                DefaultGraphCell cell = networkGraph.getCell((AMInstance) userObject);
                if (cell != null) {
                        returnSelection.add(cell);
                }
            }
        }
        return returnSelection;
    }

    /**
     * Accessor for the internal inset distance to use between the different components
     */
    public static int getInset() {
        return INSET;
    }
    
    /**
     * Method to set the orientation of a geneView
     *
     * @param geneVertex the gene vertex to edit
     * @param orientation one of the two orientation {NGUtils.LEFT_TO_RIGHT_ORIENTATION, NGUtils.RIGHT_TO_LEFT_ORIENTATION}
     * @param cache	the layout cache of the graph in which the gene is displayed
     * @param reverseOrder	true, if the order of the promoter has to be reversed (ensure that the lower index promoters is still indexed lower)
     */
    public static void setGeneOrientation(DefaultGraphCell geneVertex, int orientation, GraphLayoutCache cache, boolean reverseOrder) {

        Map<DefaultGraphCell, Map<?, ?>> viewMap = new Hashtable<DefaultGraphCell, Map<?, ?>>();
        // child cell retrieval
        CellView cds = null;
        CellView gp = null;
        
        List<CellView> pViews = new ArrayList<CellView>();
        Class<? extends AMInstance> geneProductClass = null;
        // Expects one CDS and one gene product child; if there are several, the last one found
        // wins. Without either, cds or gp stays null and the bounds calls below throw, as getSize
        // does on a null class.
        int childCount = geneVertex.getChildCount();
        for (int index = 0; index < childCount; index++) {
            DefaultGraphCell child = (DefaultGraphCell) geneVertex.getChildAt(index);
            Object userObject = child.getUserObject();
            if (userObject instanceof CDS) {
                cds = cache.getMapping(child, false);
            } else if (userObject instanceof Promoter) {
                pViews.add(cache.getMapping(child, false));
            } else if (userObject instanceof GeneProduct) {
                gp = cache.getMapping(child, false);
                if (userObject instanceof Protein) {
                    geneProductClass = Protein.class;
                } else {
                    geneProductClass = RNA.class;
                }
            }
        }
        if (orientation == RIGHT_TO_LEFT_ORIENTATION) {
             // change gene product position
            Map<Object, Object> attributeMap = new HashMap<Object, Object>();

            Dimension gpSize = getSize(geneProductClass);
            // The gene product is placed just left of the CDS. INSET/2 is integer division (5).
            // With the CDS at x=100 and a 50 wide protein, x=100-50-5=45; y is kept.
            GraphConstants.setBounds(attributeMap, AttributeMap.emptyAttributeMap.createRect(cds.getBounds().getX() - gpSize.getWidth() - getInset() / 2, gp.getBounds().getY(), gpSize.getWidth(), gpSize.getHeight()));
            viewMap.put((DefaultGraphCell) gp.getCell(), attributeMap);
            // change all promoters position
            Dimension pSize = getSize(Promoter.class);
            for (CellView cv : pViews) {
                attributeMap = new HashMap<Object, Object>();
                // Reversing mirrors the promoter indexes so the lowest index still sits nearest
                // the CDS: with three promoters, index 0 is placed at slot 2 and index 2 at slot
                // 0.
                int index = reverseOrder ? pViews.size() - (((PromoterView) cv).getIndex() + 1) : ((PromoterView) cv).getIndex();
                // Promoters run rightwards from the CDS end. With the CDS at x=100 and width 75,
                // slot 0 starts at 100+75+10=185 and slot 1 at 185+10+30=225.
                GraphConstants.setBounds(attributeMap, AttributeMap.emptyAttributeMap.createRect(cds.getBounds().getX() + cds.getBounds().getWidth() + getInset() + (getInset() + pSize.getWidth()) * (index), cv.getBounds().getY(), pSize.getWidth(), pSize.getHeight()));
                viewMap.put((DefaultGraphCell) cv.getCell(), attributeMap);
            }
        } else {
            assert(orientation == LEFT_TO_RIGHT_ORIENTATION);
            // change gene product position
            Map<Object, Object> attributeMap = new HashMap<Object, Object>();
            Dimension gpSize = getSize(geneProductClass);
            // The gene product is placed just right of the CDS. With the CDS at x=100 and width
            // 75, x=175+5=180; y is kept.
            GraphConstants.setBounds(attributeMap, AttributeMap.emptyAttributeMap.createRect(cds.getBounds().getMaxX() + getInset() / 2, gp.getBounds().getY(), gpSize.getWidth(), gpSize.getHeight()));
            viewMap.put((DefaultGraphCell) gp.getCell(), attributeMap);
            // change all promoters position
            Dimension pSize = getSize(Promoter.class);
            for (CellView cv : pViews) {
                attributeMap = new HashMap<Object, Object>();
                int index = reverseOrder ? pViews.size() - (((PromoterView) cv).getIndex() + 1) : ((PromoterView) cv).getIndex();
                // Promoters run leftwards, each slot taking INSET plus the promoter width. With
                // the CDS at x=100, slot 0 starts at 100-40=60 and slot 1 at 20.
                double x = cds.getBounds().getX() - (getInset() + pSize.getWidth()) * (index + 1);
                GraphConstants.setBounds(attributeMap, AttributeMap.emptyAttributeMap.createRect(x, cv.getBounds().getY(), pSize.getWidth(), pSize.getHeight()));
                viewMap.put((DefaultGraphCell) cv.getCell(), attributeMap);
            }
        }

        // All new bounds are collected first and applied in one edit call, so the gene product and
        // promoters move together.
        cache.edit(viewMap, null, null, null);
    }

    /**
     * Calculate if the given cell is a branch of a multiple reaction
     */
    public static boolean isBranchOfMultipleReaction(Object cell) {
        if (cell instanceof ReactionBranchEdge) {
            DefaultPort sourcePort = (DefaultPort) ((Edge) cell).getSource();
            DefaultPort targetPort = (DefaultPort) ((Edge) cell).getTarget();
            // && binds tighter than ||, so this is true when either end is attached to a
            // ReactionEdge.
            if (targetPort != null && targetPort.getParent() instanceof ReactionEdge || sourcePort != null && sourcePort.getParent() instanceof ReactionEdge) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accessor for the ReactionEdge related to a branch, null if none
     */
    public static ReactionEdge getReactionForBranch(Object branch) {
        if (isBranchOfMultipleReaction(branch)) {
            DefaultPort sourcePort = (DefaultPort) ((Edge) branch).getSource();
            DefaultPort targetPort = (DefaultPort) ((Edge) branch).getTarget();
            // When both ends sit on reaction edges, the target side is returned.
            if (targetPort != null && targetPort.getParent() instanceof ReactionEdge) {
                return (ReactionEdge) targetPort.getParent();
            } else if (sourcePort != null && sourcePort.getParent() instanceof ReactionEdge) {
                return (ReactionEdge) sourcePort.getParent();
            }
        }
        return null;
    }
    /**
     * Accessor for the DefaultGraphCell associated to the entity (defined in the branch) null if none
     */
    public static DefaultGraphCell getEntityCellForBranch(Object branch) {
        if (isBranchOfMultipleReaction(branch)) {
            DefaultPort sourcePort = (DefaultPort) ((Edge) branch).getSource();
            DefaultPort targetPort = (DefaultPort) ((Edge) branch).getTarget();
            // The entity is the end not attached to a ReactionEdge, looking at the target first.
            if (targetPort != null && !(targetPort.getParent() instanceof ReactionEdge)) {
                return (DefaultGraphCell) targetPort.getParent();
            } else if (sourcePort != null && !(sourcePort.getParent() instanceof ReactionEdge)) {
                return (DefaultGraphCell) sourcePort.getParent();
            }
        }
        return null;
    }
    /**
     * Accessor for the entity associated to the multiple reaction branch cell
     */
    public static Entity getEntityForBranch(Object branch) {
        // Throws NullPointerException when branch is not a multiple-reaction branch, and
        // ClassCastException when the cell's user object is not an Entity.
        return (Entity) getEntityCellForBranch(branch).getUserObject();
    }

    
    /**
     * Method to compute an intersection between the infinite lines through two Line2D
     * (not the segment intersection of the Line2D class)
     * @return the intersection point, null if the lines are parallel
     */
    public static Point2D lineIntersection(Line2D a, Line2D b) {
        Point2D.Double retour = null;

        // Each line is written as ma*x + mb*y + mc = 0. For (0,0)-(2,2) and (0,2)-(2,0): denom =
        // -8, x = -8/-8 = 1 and y = -8/-8 = 1.
        double ma = a.getY2() - a.getY1();
        double mb = a.getX1() - a.getX2();
        double mc = a.getX2() * a.getY1() - a.getX1() * a.getY2();

        double na = b.getY2() - b.getY1();
        double nb = b.getX1() - b.getX2();
        double nc = b.getX2() * b.getY1() - b.getX1() * b.getY2();

        // The test against zero is exact, so nearly parallel lines give very distant points. A
        // line whose two points coincide also gives zero and so null.
        double denom = ma * nb - na * mb;
        // si denom = 0 alors les droites sont paralleles
        if (denom != 0) {
            double x = (mb * nc - nb * mc) / denom;
            double y = (na * mc - ma * nc) / denom;
            retour = new Point2D.Double(x, y);
        }
        return retour;
    }

    /**
     * Function to determine whether a particular position on the reaction edge should be considered
     * closer to the starting entity or the target entity
     * @param position  the position to evaluate (not necessarily on the path)
     * @param edge  the reactionEdge
     */
    public static boolean isPointNearerToStart(Point2D position, ReactionEdgeView edge) {

        double distance = Double.MAX_VALUE;
        int minDisplayLine = -1;
        double offsetOnMinDisplayLine = 0;
        for (int i = 0; i < edge.getPointCount() - 1; i++) {
            // Zero-length segments are skipped because their direction angle would be 0/0, which
            // is NaN.
            if (!edge.getPoint(i).equals(edge.getPoint(i + 1))) {
                boolean intersectionOK = false;
                Line2D middleLine = new Line2D.Double(edge.getPoint(i), edge.getPoint(i + 1));
                double deltaX = middleLine.getX2() - middleLine.getX1();
                double deltaY = middleLine.getY2() - middleLine.getY1();

                // calculate coeff directeur de la droite
                double alpha = Math.asin(Math.abs(deltaY) / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
                if (deltaY < 0) {
                    alpha = -alpha;
                }
                if (deltaX < 0) {
                    alpha = Math.PI - alpha;
                }

                double alpha2 = alpha + Math.PI / 2;
                double lineLength = 10;

                // Only the direction of this 10-unit perpendicular matters, because
                // lineIntersection works on infinite lines; the result is the foot of the
                // perpendicular from position.
                Line2D preciseMiddleLine = new Line2D.Double(position, new Point2D.Double(position.getX() + lineLength * Math.cos(alpha2), position.getY() + lineLength * Math.sin(alpha2)));
                Point2D intersection = lineIntersection(preciseMiddleLine, middleLine);
                if (intersection != null) {
                    Rectangle2D boundingBox = middleLine.getBounds();
                    // Rectangle2D.contains() is false for every point when width or height is
                    // zero, so axis-aligned segments are checked by coordinate range instead.
                    if (boundingBox.getWidth() == 0) {
                        // vertical line
                        double minY = middleLine.getY1() < middleLine.getY2() ? middleLine.getY1() : middleLine.getY2();
                        double maxY = middleLine.getY1() > middleLine.getY2() ? middleLine.getY1() : middleLine.getY2();
                        if (intersection.getY() >= minY && intersection.getY() <= maxY) {
                            // success
                            intersectionOK = true;
                        }
                    } else if (boundingBox.getHeight() == 0) {
                        // horizontal line
                        double minX = middleLine.getX1() < middleLine.getX2() ? middleLine.getX1() : middleLine.getX2();
                        double maxX = middleLine.getX1() > middleLine.getX2() ? middleLine.getX1() : middleLine.getX2();
                        if (intersection.getX() >= minX && intersection.getX() <= maxX) {
                            // success
                            intersectionOK = true;
                        }
                    } else {
                        if (boundingBox.contains(intersection)) {
                            // success
                            intersectionOK = true;
                        }
                    }
                    if (intersectionOK) {
                        double tmpDistance = Point2D.distance(preciseMiddleLine.getX1(), preciseMiddleLine.getY1(), intersection.getX(), intersection.getY());
                        if (tmpDistance < distance) {
                            distance = tmpDistance;
                            minDisplayLine = i;
                            // The distance in pixels from the segment's first point to the
                            // perpendicular foot; the path-length loop below adds it to the
                            // segment lengths.
                            offsetOnMinDisplayLine = Point2D.distance(middleLine.getX1(), middleLine.getY1(), intersection.getX(), intersection.getY());
                        }
                    }
                }
            }
        }
        // also calculate distance of the nearest control point on the line
        for (int i = 1; i < edge.getPointCount() - 1; i++) {
            Point2D point = edge.getPoint(i);
            double tmpDistance = Point2D.distance(point.getX(), point.getY(), position.getX(), position.getY());
            if (tmpDistance < distance) {
                distance = tmpDistance;
                minDisplayLine = i;
                offsetOnMinDisplayLine = 0;
            }
        }

        // calculate distance of target and source
        Point2D sourcePoint = edge.getPoint(0);
        Point2D targetPoint = edge.getPoint(edge.getPointCount() - 1);
        double sourceDistance = Point2D.distance(sourcePoint.getX(), sourcePoint.getY(), position.getX(), position.getY());
        double targetDistance = Point2D.distance(targetPoint.getX(), targetPoint.getY(), position.getX(), position.getY());

        // The path-length comparison runs only when neither end point is strictly closer than the
        // best segment or bend; otherwise the plain end-point comparison below decides.
        if (!(sourceDistance < distance) && !(targetDistance < distance)) {
            assert minDisplayLine != -1;
            int inputPointIndex = edge.getInputPointIndex();
            int outputPointIndex = edge.getOutputPointIndex();
            // Anything before the input point counts as start side and anything after the output
            // point as target side; -1 for the output index means there is no output point.
            if (minDisplayLine < inputPointIndex) {
                return true;
            }
            if (outputPointIndex != -1 && minDisplayLine > outputPointIndex) {
                return false;
            }
            // compare the path length up to the position with the total length between input and output points
            double lengthToPosition = 0;
            double totalLength = 0;
            // A negative index means the whole path is measured from its first or to its last
            // point.
            if (inputPointIndex < 0) {
                inputPointIndex = 0;
            }
            if (outputPointIndex < 0) {
                outputPointIndex = edge.getPointCount() - 1;
            }
            for (int i = inputPointIndex; i < outputPointIndex; i++) {
                Point2D start = edge.getPoint(i);
                Point2D end = edge.getPoint(i + 1);
                double segmentLength = Point2D.distance(start.getX(), start.getY(), end.getX(), end.getY());
                totalLength += segmentLength;
                if (i < minDisplayLine) {
                    lengthToPosition += segmentLength;
                } else if (i == minDisplayLine) {
                    lengthToPosition += offsetOnMinDisplayLine;
                }
            }
            // For example, a total of 100 with 40 up to the position gives 0.4, nearer to start. A
            // zero total gives NaN, which compares false.
            return lengthToPosition / totalLength < 0.5;
        }

        // On equal distances the target side wins.
        return sourceDistance < targetDistance;
    }
    
    /**
     * Function to retrieve the coordinates of the Perimeter from a vertex view, the line is done
     * from a point (the center of the shape by default or the Point to consider for the line with its
     * position passed as parameter
     * @param view    the vertex View
     * @param targetPoint      the Absolute Position of the point to which we draw the line
     * @param consideredPoint   the Absolute Position of the original point from which we are drawing the line
     */
    public static Point2D getPerimeterPoint(NGVertexView view, Point2D targetPoint, Point2D consideredPoint) {
        // Fetch the shape from the renderer
        Rectangle2D rect = view.getBounds();
        // Bounds are truncated to int before building the contour shape.
        Shape cellShape = view.getContourShape((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());

        // Curves are flattened into line segments with a flatness of 5.0, so round contours become
        // polygons.
        PathIterator iterator = new FlatteningPathIterator(cellShape.getPathIterator(null), 5.0);
        double[] coords = new double[6];

        List<Point2D> decomposedPoints = new ArrayList<Point2D>();

        while (!iterator.isDone()) {
            switch (iterator.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    Point2D point = new Point2D.Double(coords[0], coords[1]);
                    // Repeated points are dropped so no zero-length segment enters the search.
                    if (decomposedPoints.isEmpty() || !point.equals(decomposedPoints.get(decomposedPoints.size() - 1))) {
                        decomposedPoints.add(point);
                    }
                    break;
                case PathIterator.SEG_LINETO:
                    point = new Point2D.Double(coords[0], coords[1]);
                    if (decomposedPoints.isEmpty() || !point.equals(decomposedPoints.get(decomposedPoints.size() - 1))) {
                        decomposedPoints.add(point);
                    }
                    break;
                case PathIterator.SEG_CLOSE:
                    // Closing repeats the first point collected, so the last edge back to the
                    // start is also tested.
                    decomposedPoints.add(decomposedPoints.get(0));
                    break;
                default:
                    // Should never happen
                    assert (false);
                    break;
            }
            iterator.next();
        }

        Point2D retourPoint = null;

        // then find the perimeter point nearest to the consideredPoint
        double distance = Double.MAX_VALUE;
        double xOffset = rect.getX();
        double yOffset = rect.getY();
        double wOffset = rect.getWidth();
        double hOffset = rect.getHeight();
        // The line runs from consideredPoint to targetPoint or, when targetPoint is null, to the
        // centre of the bounds.
        Line2D targetLine = new Line2D.Double(consideredPoint.getX(), consideredPoint.getY(),
                                targetPoint != null ? targetPoint.getX() : xOffset + wOffset / 2,
                                targetPoint != null ? targetPoint.getY() : yOffset + hOffset / 2);

        // Since lineIntersection uses infinite lines, a crossing on either side of consideredPoint
        // counts; the crossing nearest consideredPoint is kept.
        for (int i = 0; i < decomposedPoints.size() - 1; i++) {
            boolean intersectionOK = false;
            Line2D middleLine = new Line2D.Double(decomposedPoints.get(i), decomposedPoints.get(i + 1));
            Point2D intersection = lineIntersection(targetLine, middleLine);
            if (intersection != null) {
                Rectangle2D boundingBox = middleLine.getBounds();
                if (boundingBox.getWidth() == 0) {
                    // vertical line
                    double minY = middleLine.getY1() < middleLine.getY2() ? middleLine.getY1() : middleLine.getY2();
                    double maxY = middleLine.getY1() > middleLine.getY2() ? middleLine.getY1() : middleLine.getY2();
                    if (intersection.getY() >= minY && intersection.getY() <= maxY) {
                        // success
                        intersectionOK = true;
                    }
                } else if (boundingBox.getHeight() == 0) {
                    // horizontal line
                    double minX = middleLine.getX1() < middleLine.getX2() ? middleLine.getX1() : middleLine.getX2();
                    double maxX = middleLine.getX1() > middleLine.getX2() ? middleLine.getX1() : middleLine.getX2();
                    if (intersection.getX() >= minX && intersection.getX() <= maxX) {
                        // success
                        intersectionOK = true;
                    }
                } else {
                    if (boundingBox.contains(intersection)) {
                        // success
                        intersectionOK = true;
                    }
                }
                if (intersectionOK) {
                    double tmpDistance = Point2D.distance(targetLine.getX1(), targetLine.getY1(), intersection.getX(), intersection.getY());
                    if (tmpDistance < distance) {
                        distance = tmpDistance;
                        retourPoint = intersection;
                    }
                }

            }
        }
        // Both lines share P1, so null here means the vertex lies on targetLine itself. Vertices
        // hit exactly are then found even when the segment test above missed them.
        for (int i = 1; i < decomposedPoints.size() - 1; i++) {
            Point2D point = decomposedPoints.get(i);
            Line2D middleLine = new Line2D.Double(targetLine.getP1(), point);
            Point2D intersection = lineIntersection(targetLine, middleLine);
            if (intersection == null) {
                double tmpDistance = Point2D.distance(targetLine.getX1(), targetLine.getY1(), point.getX(), point.getY());
                if (tmpDistance < distance) {
                    distance = tmpDistance;
                    retourPoint = point;
                }
            }
        }
        // Null when targetLine meets no contour segment or vertex.
        return retourPoint;
    }
}
