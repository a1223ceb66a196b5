package norvitra.network.grapheditor;

import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.UnknownValueException;

import norvitra.network.NetworkModel;
import norvitra.network.NetworkModelUtils;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.grapheditor.actions.DeleteSelectedAction;
import norvitra.network.grapheditor.actions.MoveSelectionAction;
import norvitra.network.grapheditor.gui.GeneView;
import norvitra.network.grapheditor.gui.NetworkGraphConstants;
import norvitra.network.grapheditor.gui.ReactionBranchEdge;
import norvitra.network.grapheditor.gui.ReactionBranchEdgeView;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.model.Activation;
import norvitra.network.model.CDS;
import norvitra.network.model.Catalysis;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Complex;
import norvitra.network.model.ComplexFormation;
import norvitra.network.model.Conversion;
import norvitra.network.model.Degradation;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Entity;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.HasEntity;
import norvitra.network.model.HasPromoter;
import norvitra.network.model.HasReaction;
import norvitra.network.model.Inhibition;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.IsPromoterForGeneExpression;
import norvitra.network.model.Promoter;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.RegulatingEntity;
import norvitra.network.model.Regulation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.ParentMap;
import org.jgraph.graph.PortView;

/**
 * This class display the current network Graph. It provides also function to
 * add nodes, edges to the current graph
 * 
 */
@SuppressWarnings("serial")
public class NetworkGraph extends JGraph {
	/**
	 * Grid size for snapping
	 */
	public static final double GRID_SIZE = 5;

	/**
	 * The minimum scale factor
	 */
	public static final double MIN_SCALE = 0.001;

	/**
	 * The maximum scale factor
	 */
	public static final double MAX_SCALE = 3;

	protected static final String moveDownAction = "moveDown";
	protected static final String moveUpAction = "moveUp";
	protected static final String moveLeftAction = "moveLeft";
	protected static final String moveRightAction = "moveRight";
	protected static final String deleteSelectionAction = "deleteSelection";
	protected static final String clearSelectionAction = "clearSelection";

	protected NetworkEditor editor_;

	/**
	 * Reference to the graphics model
	 */
	protected NetworkModel model_;

	/**
	 * Private variable to hold the default position of the cell
	 */
	protected static final Point2D DEFAULT_POSITION = new Point(50, 50);

	public NetworkGraph(NetworkEditor editor) {
		super(new NetworkGraphModel(editor.getNetwork(), editor.getModel().getKb()),
				new NGMarqueeHandler(editor));
		setGraphLayoutCache(new GraphLayoutCache(getModel(), new NGCellViewFactory(this), true));
		setSelectionModel(new NGSelectionModel(this));
		setBackground(Color.white);
		setUI(new NetworkGraphUI());
		model_ = editor.getModel();
		editor_ = editor;
		this.setPortsVisible(false);
		this.setGridSize(GRID_SIZE);
		this.setGridEnabled(true);
		this.setConnectable(false);
		this.setJumpToDefaultPort(true);
		this.setDisconnectable(false);
		this.setEditable(true);
		this.setGroupsEditable(false);
		this.setSizeable(false);
		this.setMoveIntoGroups(false);
		this.setMoveOutOfGroups(false);
		this.setAntiAliased(true);

		ToolTipManager.sharedInstance().registerComponent(this);

		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), moveDownAction);
		this.getActionMap().put(moveDownAction, new MoveSelectionAction(editor_, SwingConstants.BOTTOM));
		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), moveUpAction);
		this.getActionMap().put(moveUpAction, new MoveSelectionAction(editor_, SwingConstants.TOP));
		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), moveLeftAction);
		this.getActionMap().put(moveLeftAction, new MoveSelectionAction(editor_, SwingConstants.LEFT));
		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), moveRightAction);
		this.getActionMap().put(moveRightAction, new MoveSelectionAction(editor_, SwingConstants.RIGHT));
		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), deleteSelectionAction);
		this.getActionMap().put(deleteSelectionAction, new DeleteSelectedAction(editor_));
		this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), clearSelectionAction);
		this.getActionMap().put(clearSelectionAction, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				clearSelection();
			}
		});

		// The marquee handler given to the super constructor also receives key and mouse-wheel
		// events.
		this.addKeyListener((NGMarqueeHandler) getMarqueeHandler());
		this.addMouseWheelListener((NGMarqueeHandler) getMarqueeHandler());
	}

	/**
	 * Load the network and layout into this graph view. The old graph is cleared
	 * before.
	 * 
	 * @param network
	 *            : the model of the network
	 */
	public void load(InteractionNetwork network) {
		// clear the current infos
		((NetworkGraphModel) getModel()).clear();
		// Cells are rebuilt before the layout is applied, because applyLayout finds them by name
		// and keeps their current end points.
		loadModel(network);
		// A network without a stored layout throws UnknownValueException; layout then stays null
		// and applyLayout only refreshes the gene-expression views.
		String layout = null;
		try{
			layout = network.layout();
		}catch(UnknownValueException e){
			// If the layout is not defined, this exception is catched
		}
		applyLayout(layout);
	}
	
	/**
	 * Load the model into the network model
	 * 
	 * @param network
	 */
	protected void loadModel(InteractionNetwork network) {
		// insert all genes
		ArrayList tempCells = new ArrayList();
		// Cells are inserted in five batches, and the order matters. Genes come first because
		// createGeneEntity also builds the gene product, CDS and promoter cells as children, so
		// the next pass finds them through getCell and skips them.
		ConnectionSet tempCS = new ConnectionSet();
		ParentMap tempPM = new ParentMap();
		List entities = network.HasEntity();
		Iterator it;
		for (it = entities.iterator(); it.hasNext();) {
			HasEntity hasEntity = (HasEntity) it.next();
			if (hasEntity.entity() instanceof Gene) {
				createCellForEntity(hasEntity.entity(), null, null, tempCells, tempCS, tempPM);
			}
		}
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);

		// insert all remaining entities except complexes and degradation products
		tempCells = new ArrayList();
		// Complexes wait for the next pass because createComplex reads the bounds of its
		// contributors' cells. Degradation products are never created here; createDegradation
		// makes their cells together with the degradation edge.
		tempCS = new ConnectionSet();
		tempPM = new ParentMap();
		for (it = entities.iterator(); it.hasNext();) {
			HasEntity hasEntity = (HasEntity) it.next();
			if (getCell(hasEntity.entity()) == null && !(hasEntity.entity() instanceof Complex)
					&& !(hasEntity.entity() instanceof DegradationProduct)) {
				createCellForEntity(hasEntity.entity(), null, null, tempCells, tempCS, tempPM);
			}
		}
		insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);

		// insert complexes after the standard entities
		tempCells = new ArrayList();
		// createComplex also creates the complex-formation edges, which is why those reactions are
		// skipped in the reaction pass.
		tempCS = new ConnectionSet();
		tempPM = new ParentMap();
		for (it = entities.iterator(); it.hasNext();) {
			HasEntity hasEntity = (HasEntity) it.next();
			if (getCell(hasEntity.entity()) == null && hasEntity.entity() instanceof Complex) {
				createCellForEntity(hasEntity.entity(), null, null, tempCells, tempCS, tempPM);
			}
		}
		insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);

		// create cells for all reactions except gene expressions and complex formations
		tempCells = new ArrayList();
		// Gene expressions are skipped here because createPromoter already drew their edges during
		// the gene pass.
		tempCS = new ConnectionSet();
		tempPM = new ParentMap();
		List reactions = network.HasReaction();
		for (it = reactions.iterator(); it.hasNext();) {
			HasReaction hasReaction = (HasReaction) it.next();
			if (hasReaction.reaction() instanceof GeneExpression
					|| hasReaction.reaction() instanceof ComplexFormation) {
				continue;
			}
			createCellsForReaction(hasReaction.reaction(), null, tempCells, tempCS);
		}
		insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);

		// create cells for regulations
		tempCells = new ArrayList();
		// Regulations come last, because createCellForRegulation throws IllegalArgumentException
		// unless both the regulating entity and the reaction already have cells. This pass walks
		// every reaction, including gene expressions and complex formations.
		tempCS = new ConnectionSet();
		tempPM = new ParentMap();
		for (it = reactions.iterator(); it.hasNext();) {
			HasReaction hasReaction = (HasReaction) it.next();
			List list = hasReaction.reaction().Regulation();
			for (Iterator ite = list.iterator(); ite.hasNext();) {
				Regulation reg = (Regulation) ite.next();
				// This overload passes an empty waypoint list, not null, so the automatic bend
				// point is never computed on load; the stored layout supplies any bends.
				createCellForRegulation(reg, tempCells, tempCS);
			}
		}
		insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);
	}

	/**
	 * Apply the layout of the graph to the current network graph view
	 * 
	 * @param layout
	 *            : the serialization of the graphview
	 */
	protected void applyLayout(String layout) {
		// layout can be null if no layout is defined for the network
		if (layout != null) {
			// Records are separated by '#'. StringTokenizer drops empty tokens, so names
			// containing '#' cannot be read back. Each tag token makes applyLayoutForToken consume
			// the rest of its record from this same tokenizer.
			StringTokenizer st = new StringTokenizer(layout, "#");
			Map nested = new HashMap();
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				// A token that is no known tag yields an empty map and is passed over. Leftover
				// number fields of an unresolved record are therefore dropped one token at a time.
				nested.putAll(applyLayoutForToken(token, st));
			}
			// All bounds and points go into one model edit; if two records name the same cell, the
			// later one wins.
			getModel().edit(nested, null, null, null);
		}
		// update promoter edge
		Iterator it = model_.GeneExpressions().iterator();
		// This runs even without a layout. Each gene-expression view is refreshed, then every edge
		// coming into it, so those edges follow the new positions. getMapping with true creates a
		// view if none exists yet.
		for (; it.hasNext();) {
			GeneExpression ge = (GeneExpression) it.next();
			GraphLayoutCache glc = getGraphLayoutCache();
			DefaultGraphCell cell = getCell(ge);
			glc.getMapping(cell, true).update(getGraphLayoutCache());

			for (Object object : glc.getIncomingEdges(cell, null, true, true)) {
				glc.getMapping(object, false).update(glc);
			}
		}
	}

	/**
	 * Apply the token to set the suitable attributes
	 * 
	 * @param token
	 * @param st
	 * @return
	 */
	protected Map<DefaultGraphCell, AttributeMap> applyLayoutForToken(String token, StringTokenizer st) {
		// Decodes one record whose tag is token and returns the attribute changes for it; an
		// unknown tag returns an empty map without reading further. Formats: entity#name#x#y#,
		// reaction#name#n#points, and activation, inhibition or catalysis#source#target#n#points,
		// each point as x#y#.
		AttributeMap attr;
		Map<DefaultGraphCell, AttributeMap> res = new HashMap<DefaultGraphCell, AttributeMap>();
		if (token.equals("entity")) {
			String entityName = st.nextToken();
			AMObject entity = model_.getKb().lookupObject(entityName);
			if (entity != null && entity instanceof Entity) {
				DefaultGraphCell cell = getCell(entity);
				// Only the position comes from the layout; width and height are kept from the
				// freshly built cell. If the name is not found, x and y are left in the tokenizer.
				int xPos = Integer.parseInt(st.nextToken());
				int yPos = Integer.parseInt(st.nextToken());
				Rectangle2D r = GraphConstants.getBounds(cell.getAttributes());
				r = AttributeMap.emptyAttributeMap.createRect(xPos, yPos, r.getWidth(), r.getHeight());
				attr = new AttributeMap();
				GraphConstants.setBounds(attr, r);
				res.put(cell, attr);
			}

		} else if (token.equals("reaction")) {
			String reactionName = st.nextToken();
			AMObject reaction = model_.getKb().lookupObject(reactionName);
			if (reaction != null && reaction instanceof Reaction) {
				DefaultGraphCell cell = getCell(reaction);
				if (!(cell instanceof ReactionEdge)) {

					// Simple reaction edge: the layout holds only interior bend points. The first
					// and last points are taken from the current view, so the edge stays attached
					// to its end cells.
					int nbPt = Integer.parseInt(st.nextToken());
					if (nbPt > 0) {
						List points = new ArrayList();
						CellView view = getGraphLayoutCache().getMapping(cell, false);
						if (view == null) {
							// Returning here leaves the rest of this record unread.
							return res;
						}
						List originPoints = GraphConstants.getPoints(view.getAllAttributes());
						// add begin and end point from original point from
						// layout
						points.add(originPoints.get(0));
						for (int i = 0; i < nbPt; i++) {
							int x = Integer.parseInt(st.nextToken());
							int y = Integer.parseInt(st.nextToken());
							points.add(new Point(x, y));
						}
						points.add(originPoints.get(originPoints.size() - 1));
						// construct list of point for this edge
						attr = new AttributeMap();
						GraphConstants.setPoints(attr, points);
						res.put(cell, attr);
					}
				} else {
					// Multi-path reaction edge. Its record holds the main bend points, then one
					// named entry per line (source line, input branches, target line, output
					// branches), each as name#count#points.
					int nbPt = Integer.parseInt(st.nextToken());
					List inputPoint = new ArrayList();
					// first read the points of the main reaction point
					if (nbPt > 0) {
						CellView view = getGraphLayoutCache().getMapping(cell, false);
						if (view == null) {
							return res;
						}
						for (int i = 0; i < nbPt; i++) {
							int x = Integer.parseInt(st.nextToken());
							int y = Integer.parseInt(st.nextToken());
							inputPoint.add(new Point(x, y));
						}

					}
					// read the input branch information : source, number of
					// points, and the points
					Map<DefaultGraphCell, List> entities = new HashMap<DefaultGraphCell, List>();
					// This reads getBranchEdges().size() + 2 entries: one per branch plus the
					// source and target lines written by serializeReaction. If the branch count
					// differs from the one saved, the following fields are read at the wrong
					// place. Entries are keyed by cell, so one entity keeps only its last entry.
					for (int i = 0; i < ((ReactionEdge) cell).getBranchEdges().size() + 2; i++) {
						String branch = st.nextToken();
						nbPt = Integer.parseInt(st.nextToken());
						List branchInputPoint = null;
						if (nbPt > 0) {
							// read the points
							branchInputPoint = new ArrayList();
							for (int j = 0; j < nbPt; j++) {
								int x = Integer.parseInt(st.nextToken());
								int y = Integer.parseInt(st.nextToken());
								branchInputPoint.add(new Point(x, y));
							}

						}

						// A line with no points still gets an empty list, so the removals below
						// find an entry for it.
						entities.put(getCell(branch), branchInputPoint != null ? new ArrayList(branchInputPoint)
								: new ArrayList());
					}
					AMInstance source = (AMInstance) ((DefaultGraphCell) ((DefaultPort) ((ReactionEdge) cell)
							.getSource()).getParent()).getUserObject();
					AMInstance target = (AMInstance) ((DefaultGraphCell) ((DefaultPort) ((ReactionEdge) cell)
							.getTarget()).getParent()).getUserObject();

					// construct list of point for this edge
					List points = new ArrayList();
					CellView view = getGraphLayoutCache().getMapping(cell, false);
					if (view == null) {
						return res;
					}
					List originPoints = GraphConstants.getPoints(view.getAllAttributes());
					// add begin and end point from original point from layout
					points.add(originPoints.get(0));
					// The main edge is rebuilt as: first origin point, source line points, main
					// points, target line points, last origin point. Example with 2 source points,
					// 1 main point and 1 target point: [o0,s1,s2,m1,t1,oN], giving input index 3
					// and output index 3.
					List sourceLinePoints = entities.remove(getCell(source));
					if (sourceLinePoints != null && !sourceLinePoints.isEmpty()) {
						points.addAll(sourceLinePoints);
					}

					// The input index marks the first main point. It is recorded only when the
					// reaction has several reactants, the same check serializeReaction uses before
					// splitting the list.
					if (((Reaction) cell.getUserObject()).IsReactantOf().size() > 1) {
						((ReactionEdge) cell).setInputPointIndex(points.size());
					}

					points.addAll(inputPoint);

					List targetLinePoints = entities.remove(getCell(target));
					// The output index marks the last main point; the target line points start
					// right after it.
					if (((Reaction) cell.getUserObject()).IsProductOf().size() > 1) {
						((ReactionEdge) cell).setOutputPointIndex(points.size() - 1);
					}

					if (targetLinePoints != null && !targetLinePoints.isEmpty()) {
						points.addAll(targetLinePoints);
					}
					points.add(originPoints.get(originPoints.size() - 1));

					// create the list of point for the main reaction edge
					attr = new AttributeMap();
					GraphConstants.setPoints(attr, points);
					res.put(cell, attr);

					// What remains in entities are the branch lines, once the source and target
					// entries have been removed.
					for (Iterator<DefaultGraphCell> iterator = entities.keySet().iterator(); iterator.hasNext();) {
						DefaultGraphCell currentCell = iterator.next();
						// retrieve the branch edge for this entity
						ReactionBranchEdge currentReactionBranchEdge = null;
						for (Iterator iterator2 = ((ReactionEdge) cell).getBranchEdges().iterator(); iterator2
								.hasNext();) {
							ReactionBranchEdge currentEdge = (ReactionBranchEdge) iterator2.next();
							// Branch edges are matched to entities by name.
							if (((AMObject) currentCell.getUserObject()).getName().equals(NGUtils.getEntityForBranch(currentEdge).getName())) {
								currentReactionBranchEdge = currentEdge;
								break;
							}
						}
						// for input or output entity, an edge must be found
						assert(currentReactionBranchEdge!=null);

						List entityPoints = new ArrayList();
						view = getGraphLayoutCache().getMapping(currentReactionBranchEdge, false);
						if (view == null) {
							return res;
						}
						List origPoints = GraphConstants.getPoints(view.getAllAttributes());

						// As with the main edge, a branch keeps its current end points and takes
						// only its interior points from the layout.
						entityPoints.add(origPoints.get(0));

						List entityLinePoints = entities.get(NGUtils.getEntityCellForBranch(currentReactionBranchEdge));
						if (entityLinePoints != null && !entityLinePoints.isEmpty()) {
							entityPoints.addAll(entityLinePoints);
						}
						entityPoints.add(origPoints.get(origPoints.size() - 1));

						attr = new AttributeMap();
						GraphConstants.setPoints(attr, entityPoints);
						res.put(currentReactionBranchEdge, attr);

					}

				}
			}
		} else if (token.equals("activation") || token.equals("inhibition") || token.equals("catalysis")) {

			String regulationSource = st.nextToken();
			String regulationTarget = st.nextToken();
			Regulation reg;
			if (token.equals("activation")) {
				reg = model_.getActivation(regulationSource, regulationTarget);
			} else if (token.equals("inhibition")) {
				reg = model_.getInhibition(regulationSource, regulationTarget);
			} else {
				assert(token.equals("catalysis"));
				reg = model_.getCatalysis(regulationSource, regulationTarget);
			}
			// The regulation must already exist in the model for this source and target.
			assert(reg!=null);

			DefaultGraphCell cell = getCell(reg);
			// read point number
			int nbPt = Integer.parseInt(st.nextToken());
			// pick up edge points
			if (nbPt > 0) {
				List points = new ArrayList();

				List originPoints = GraphConstants.getPoints(getGraphLayoutCache().getMapping(cell, false)
						.getAllAttributes());
				// add begin and end point from original point from layout
				points.add(originPoints.get(0));
				for (int i = 0; i < nbPt; i++) {
					int x = Integer.parseInt(st.nextToken());
					int y = Integer.parseInt(st.nextToken());
					points.add(new Point(x, y));
				}
				points.add(originPoints.get(originPoints.size() - 1));
				// construct list of point for this edge
				attr = new AttributeMap();
				GraphConstants.setPoints(attr, points);
				res.put(cell, attr);
			} else {
				// With no stored bend points, the edge is reset to a straight line between the
				// entity's port and the reaction edge's port.
				List points = new ArrayList();
				points.add(getCell(reg.entity()).getFirstChild());
				points.add(getCell(reg.reaction()).getFirstChild());
				attr = new AttributeMap();
				GraphConstants.setPoints(attr, points);
				res.put(cell, attr);
			}
		}
		return res;
	}

	/**
	 * Return a serialization of the current graphview layout Serialization is :
	 * entity, reaction, activation. For entity : entity tag, entity name, x
	 * position, yposition For reaction : reaction tag, reaction name, number of
	 * points, points. For activation : activation tag, source name, target
	 * name, number of points, points In all case, for number, a "#" is
	 * inserted
	 * 
	 * @param network
	 * @return
	 */
	public String makeLayoutSerialization(InteractionNetwork network) {

		// Entities, reactions and regulations are written in that order. Ports are skipped, and
		// any other cell whose user object is none of the three adds nothing.
		Object[] cells = DefaultGraphModel.getAll(getModel());
		StringBuffer result = new StringBuffer();
		// First treat entities
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] instanceof DefaultPort) {
				continue;
			}
			DefaultGraphCell cell = (DefaultGraphCell) cells[i];

			if (cell.getUserObject() instanceof Entity) {
				result.append(serializeEntity(cell));
			}
		}
		// Secondly treat reactions
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] instanceof DefaultPort) {
				continue;
			}
			DefaultGraphCell cell = (DefaultGraphCell) cells[i];
			if (cell.getUserObject() instanceof Reaction) {
				result.append(serializeReaction(cell));
			}
		}
		// Thirdly treat regulation
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] instanceof DefaultPort) {
				continue;
			}
			DefaultGraphCell cell = (DefaultGraphCell) cells[i];
			if (cell.getUserObject() instanceof Regulation) {
				result.append(serializeRegulation(cell));
			}
		}
		return result.toString();
	}

	/**
	 * @param cell
	 * @return
	 */
	private String serializeEntity(DefaultGraphCell cell) {
		StringBuffer result = new StringBuffer();
		Entity entityObject = ((Entity) cell.getUserObject());
		// Bounds are read from a detached view built by createView. Coordinates are truncated to
		// int; for example, x 52.7 is saved as 52.
		CellView vue = createView(cell);
		result.append("entity#");
		result.append(entityObject.getName() + "#");
		Rectangle2D r = GraphConstants.getBounds(vue.getAllAttributes());
		result.append(((int) r.getX() + "#" + (int) r.getY() + "#"));
		return result.toString();
	}

	/**
	 * @param cell
	 * @return
	 */
	private String serializeReaction(DefaultGraphCell cell) {
		StringBuffer result = new StringBuffer();
		Reaction reactionObject = ((Reaction) cell.getUserObject());
		CellView vue = createView(cell);
		result.append("reaction#");
		result.append(reactionObject.getName());
		result.append("#");
		// The list is copied so stripping the branch line points below does not alter the view's
		// own list.
		List points = new ArrayList(GraphConstants.getPoints(vue.getAllAttributes()));
		List inputPoints = new ArrayList();
		List outputPoints = new ArrayList();

		if (cell instanceof ReactionEdge) {
			// The input and output indices split the single point list of a multi-path edge into
			// source line, main points and target line.
			int indexFirstPoint = ((ReactionEdge) cell).getInputPointIndex();
			int indexLastPoint = ((ReactionEdge) cell).getOutputPointIndex();
			if (((Reaction) cell.getUserObject()).IsReactantOf().size() > 1) {
				inputPoints = new ArrayList(points.subList(1, indexFirstPoint));
			}
			if (((Reaction) cell.getUserObject()).IsProductOf().size() > 1) {
				outputPoints = new ArrayList(points.subList(indexLastPoint + 1, points.size() - 1));
			}

			// strip the output and input points, they are serialized separately
			if (indexLastPoint != -1 && indexLastPoint + 1 < points.size() - 1) {
				points.subList(indexLastPoint + 1, points.size() - 1).clear();
			}
			if (indexFirstPoint > 1 && indexFirstPoint <= points.size()) {
				points.subList(1, indexFirstPoint).clear();
			}
		}
		// The count excludes the two end points, which applyLayoutForToken takes from the current
		// view.
		result.append((points.size() - 2) + "#");
		for (int i = 1; i < points.size() - 1; i++) {
			result.append((int) ((Point2D) points.get(i)).getX() + "#");
			result.append((int) ((Point2D) points.get(i)).getY() + "#");
		}

		// The entry order must match applyLayoutForToken: source line, input branches, target
		// line, output branches. Names are written from the string form of the user objects and
		// read back through getCell by name.
		if (cell instanceof ReactionEdge) {

			// manage input of multi-path edge
			result.append(((DefaultGraphCell) ((DefaultPort) ((ReactionEdge) cell).getSource()).getParent())
					.getUserObject()
					+ "#");
			result.append(inputPoints.size() + "#");
			for (int i = 0; i < inputPoints.size(); i++) {
				result.append((int) ((Point2D) inputPoints.get(i)).getX() + "#");
				result.append((int) ((Point2D) inputPoints.get(i)).getY() + "#");
			}
			// treat now branch edges
			for (Iterator iterator = ((ReactionEdge) cell).getInputEdges().iterator(); iterator.hasNext();) {
				ReactionBranchEdge branchEdge = (ReactionBranchEdge) iterator.next();
				vue = createView(branchEdge);
				result.append(NGUtils.getEntityForBranch(branchEdge) + "#");
				List linePoints = GraphConstants.getPoints(vue.getAllAttributes());
				// A branch with no point list is written with count 0.
				result.append(((linePoints != null) ? (linePoints.size() - 2) : 0) + "#");
				if (linePoints != null) {
					for (int i = 1; i < linePoints.size() - 1; i++) {
						result.append((int) ((Point2D) linePoints.get(i)).getX() + "#");
						result.append((int) ((Point2D) linePoints.get(i)).getY() + "#");
					}
				}
			}

			// manage output of multi-path edge
			result.append(((DefaultGraphCell) ((DefaultPort) ((ReactionEdge) cell).getTarget()).getParent())
					.getUserObject()
					+ "#");
			result.append(outputPoints.size() + "#");
			for (int i = 0; i < outputPoints.size(); i++) {
				result.append((int) ((Point2D) outputPoints.get(i)).getX() + "#");
				result.append((int) ((Point2D) outputPoints.get(i)).getY() + "#");
			}

			// treat now branch edges
			for (Iterator iterator = ((ReactionEdge) cell).getOutputEdges().iterator(); iterator.hasNext();) {
				ReactionBranchEdge branchEdge = (ReactionBranchEdge) iterator.next();
				vue = createView(branchEdge);
				result.append(NGUtils.getEntityForBranch(branchEdge) + "#");
				List linePoints = GraphConstants.getPoints(vue.getAllAttributes());
				result.append(((linePoints != null) ? (linePoints.size() - 2) : 0) + "#");
				if (linePoints != null) {
					for (int i = 1; i < linePoints.size() - 1; i++) {
						result.append((int) ((Point2D) linePoints.get(i)).getX() + "#");
						result.append((int) ((Point2D) linePoints.get(i)).getY() + "#");
					}
				}
			}
		}
		return result.toString();
	}

	/**
	 * @param cell
	 * @return
	 */
	private String serializeRegulation(DefaultGraphCell cell) {
		StringBuffer result = new StringBuffer();
		Regulation regObject = ((Regulation) cell.getUserObject());
		CellView vue = createView(cell);
		if (regObject instanceof Activation) {
			result.append("activation#");
		} else if (regObject instanceof Inhibition) {
			result.append("inhibition#");
		} else {
			assert(regObject instanceof Catalysis);
			result.append("catalysis#");
		}
		result.append(regObject.entity().getName() + "#");
		result.append(regObject.reaction().getName() + "#");
		List points = GraphConstants.getPoints(vue.getAllAttributes());
		result.append(((points != null) ? (points.size() - 2) : 0) + "#");
		if (points != null) {
			for (int i = 1; i < points.size() - 1; i++) {
				result.append((int) ((Point2D) points.get(i)).getX() + "#" + (int) ((Point2D) points.get(i)).getY()
						+ "#");
			}
		}
		return result.toString();
	}

	/**
	 * @param object
	 * @return
	 */
	protected CellView createView(Object object) {
		// Builds a detached view and clones the cached view's attributes onto it, so reading its
		// bounds or points does not change the displayed view. Without a cached view, the new
		// view's own refreshed attributes are used.
		CellView view = getGraphLayoutCache().getFactory().createView(getModel(), object);
		view.refresh(getGraphLayoutCache(), getGraphLayoutCache(), true);
		CellView v = getGraphLayoutCache().getMapping(object, false);
		if (v != null) {
			view
					.changeAttributes(getGraphLayoutCache(), (AttributeMap) v.getAttributes()
							.clone());
			view.refresh(getGraphLayoutCache(), getGraphLayoutCache(), false);
		}
		return view;
	}

	/**
	 * @param instance
	 * @return
	 */
	public DefaultGraphCell getCell(AMInstance instance) {
		return ((NetworkGraphModel) getModel()).getCell(instance);
	}

	/**
	 * Retrieve the graph cell with the entity name
	 * 
	 * @param entityName
	 * @return the corresponding graph cell if present, null otherwise
	 */
	public DefaultGraphCell getCell(String entityName) {
		return ((NetworkGraphModel) getModel()).getCell(entityName);
	}

	/**
	 * @param entities
	 * @return a list of cell for each entity in entities array
	 */
	public List<DefaultGraphCell> getCells(AMInstance[] entities) {
		return ((NetworkGraphModel) getModel()).getCells(entities);

	}

	/**
	 * @param entitiesName
	 * @return a list of cell for each entity name in entitiesName array
	 */
	public List<DefaultGraphCell> getCells(String[] entitiesName) {
		return ((NetworkGraphModel) getModel()).getCells(entitiesName);
	}

	/**
	 * @param reaction
	 * @return all cells associated with a reaction (reaction edges, input and
	 *         output edges)
	 */
	@SuppressWarnings("unchecked")
	public List<DefaultEdge> getAllCellsForReaction(Reaction reaction) {
		List branches = new ArrayList();

		// Returns an empty list when the reaction has no cell; otherwise the input branches, then
		// the output branches, then the main edge last.
		ReactionEdge edge = (ReactionEdge) getCell(reaction);
		if (edge==null){
		  return branches;
		}
		branches.addAll(edge.getInputEdges());
		branches.addAll(edge.getOutputEdges());

		branches.add(edge);
		return branches;
	}

	/**
	 * Display the tool tip information over the component
	 */
	public String getToolTipText(MouseEvent event) {
		// Retrieve Cell under mouse pointer
		CellView cell = getLeafViewAt(event.getX(), event.getY());
		if (cell != null) {
			ReactionEdge branch;
			// A branch edge shows its reaction's text instead of its own.
			if ((branch = NGUtils.getReactionForBranch(cell.getCell())) != null) {
				return branch.toString();
			}
			// Return first cell label
			AMInstance entity = (AMInstance) (((DefaultGraphCell) cell.getCell())
					.getUserObject());
			if (entity != null) {
				if (entity instanceof Entity) {
					// Entities show their id and label as HTML; if reading the label throws, only
					// the id is shown.
					try {
						String label = ((Entity) entity).label();
						return "<html><b>id : </b>" + entity.toString() + "<br><b>label : </b>"
								+ label;
					} catch (Exception e) {
						return entity.toString();
					}

				} else {
					return entity.toString();
				}
			}
		}
		return null;
	}

	/**
	 * Return a Port view at a x and y position. Override getPortViewAt() to
	 * manage the case of multi-path edge which can be reached at origine points
	 * (in the case of an entity directly connected only to a reactionEdge
	 * (Complex or Degradation)
	 */
	public PortView getPortViewAt(double x, double y) {
		// A port found here is returned only when a cell view is also under the point. Otherwise,
		// a reaction edge, or a branch redirected to its reaction, yields the reaction edge's own
		// port so it can be chosen as a connection end; anything else gives null.
		PortView view = super.getPortViewAt(x, y);

		CellView cellView = getNextViewAt(null, x, y);
		if (view == null || cellView == null) {
			if (cellView instanceof EdgeView) {
				if (cellView instanceof ReactionBranchEdgeView) {
					cellView = getGraphLayoutCache().getMapping(
							NGUtils.getReactionForBranch(cellView.getCell()), false);
				}
				if (((DefaultEdge) cellView.getCell()).getUserObject() instanceof Reaction) {
					// Linear scan of all port views for the one whose parent is the reaction edge
					// view.
					PortView[] ports = getGraphLayoutCache().getPorts();
					for (int i = 0; i < ports.length; i++) {
						if (ports[i].getParentView().equals(cellView)) {
							return ports[i];
						}
					}
				}
			}
			return null;
		} else {
			return view;
		}
	}

	/**
	 * Remove the element represented by entities. Suppress also all its
	 * children (for complex for example), all the edge associated with the
	 * entities
	 * 
	 * @param entities
	 */
	public void remove(Collection<AMInstance> entities) {
		// search the cells for the collection
		List cellsToRemove = new ArrayList();
		// Genes that lose a promoter are collected here and their promoters repacked after the
		// removal. Instances without a cell are ignored.
		List modifiedGenes = new ArrayList();

		for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
			AMInstance entity = (AMInstance) iterator.next();
			DefaultGraphCell cell = getCell(entity);

			if (cell != null) {
				// Descendants, including ports and child cells, go into the same removal as the
				// cell itself.
				addDescendantsToList(cell, cellsToRemove);
				// add input & output edge
				if (entity instanceof Conversion) {
					// A Conversion's cell is cast to ReactionEdge so its branch edges are removed
					// with it.
					cellsToRemove.addAll(((ReactionEdge) cell).getInputEdges());
					cellsToRemove.addAll(((ReactionEdge) cell).getOutputEdges());
				}

				cellsToRemove.add(cell);
				if (cell.getUserObject() instanceof Promoter) {
					// A promoter's parent cell is its gene.
					modifiedGenes.add((DefaultGraphCell) cell.getParent());
				}
			}
		}

		getModel().remove(cellsToRemove.toArray(new Object[cellsToRemove.size()]));
		// The selection is cleared so it holds no removed cells.
		getSelectionModel().clearSelection();
		for (Iterator iterator = modifiedGenes.iterator(); iterator.hasNext();) {
			DefaultGraphCell cell = (DefaultGraphCell) iterator.next();
			updatePromotersPosition(cell);
		}
	}

	/**
	 * remove the entity from the graph
	 * 
	 * @param entity
	 */
	public void remove(AMInstance entity) {
		Set entities = new HashSet();
		entities.add(entity);
		remove(entities);
	}

	/**
	 * Update the position of the promoters for the gene
	 * 
	 * @param geneCell
	 */
	protected void updatePromotersPosition(DefaultGraphCell geneCell) {
		// retrieve all promoters from gene
		List promoters = new ArrayList();
		DefaultGraphCell cdsCell = null;
		// Repacks the promoter children of a gene beside its CDS, ordered by
		// NGUtils.getIndexOfPromoterInGene. Returns at once when the gene has no promoter.
		int n = geneCell.getChildCount();
		for (int j = 0; j < n; j++) {
			DefaultGraphCell child = (DefaultGraphCell) geneCell.getChildAt(j);
			if (child.getUserObject() instanceof Promoter) {
				promoters.add(child);
			} else if (child.getUserObject() instanceof CDS) {
				cdsCell = child;
			}
		}
		if (promoters.isEmpty()) {
			return;
		}

		// To rank all the promoters, the gene shape shoud be known to know
		// which
		// direction is taken by the promoter. For this scope, the GeneView is
		// used
		CellView cdsView = null;
		CellView geneProductView = null;

		n = geneCell.getChildCount();
		for (int i = 0; i < n; i++) {
			DefaultGraphCell child = (DefaultGraphCell) geneCell.getChildAt(i);
			Object obj = child.getUserObject();
			if (obj instanceof CDS) {
				cdsView = getGraphLayoutCache().getMapping(child, false);
			} else if (obj instanceof GeneProduct) {
				geneProductView = getGraphLayoutCache().getMapping(child, false);
			}
		}
		assert(cdsView!=null);
		assert(geneProductView!=null);

		// Orientation 0 sorts by ascending index and any other value by descending index. With the
		// placement below, the lowest index ends up next to the CDS either way.
		final int orientation = ((GeneView) getGraphLayoutCache().getMapping(geneCell, false))
				.getOrientation();
		Collections.sort(promoters, new Comparator<DefaultGraphCell>() {
			public int compare(DefaultGraphCell o1, DefaultGraphCell o2) {
				int p1 = NGUtils.getIndexOfPromoterInGene(o1, getGraphLayoutCache());
				int p2 = NGUtils.getIndexOfPromoterInGene(o2, getGraphLayoutCache());
				switch (orientation) {
				case NGUtils.LEFT_TO_RIGHT_ORIENTATION:
					return (p1 < p2 ? -1 : (p1 > p2 ? 1 : 0));
				default:
					return (p1 < p2 ? 1 : (p1 > p2 ? -1 : 0));
				}
			}

		});
		Rectangle2D geneRect = getGraphLayoutCache().getMapping(geneCell, false).getBounds();
		Rectangle2D cdsRect = getGraphLayoutCache().getMapping(cdsCell, false).getBounds();

		Dimension promotersDimension = NGUtils.getSize(Promoter.class);
		Map toEdit = new Hashtable();

		// Orientation 0 stacks promoters leftwards from the CDS left edge; any other value stacks
		// them rightwards from its right edge, all bottom-aligned with the gene box. Example with
		// inset 5, promoter width 20, a CDS spanning x 100 to 140 and two promoters: orientation 0
		// gives x 75 then 50; otherwise x 170 then 145.
		for (int i = 0; i < promoters.size(); i++) {
			DefaultGraphCell promoterCell = (DefaultGraphCell) promoters.get(i);
			Point2D loc = null;
			switch (orientation) {
			case NGUtils.LEFT_TO_RIGHT_ORIENTATION:
				loc = AttributeMap.emptyAttributeMap.createPoint(cdsRect.getX()
						- (i + 1) * (NGUtils.getInset() + promotersDimension.getWidth()),
						geneRect.getMaxY() - (NGUtils.getSize(Promoter.class)).height);
				break;
			default:
				loc = AttributeMap.emptyAttributeMap.createPoint(cdsRect.getX()+ cdsRect.getWidth() + NGUtils.getInset()
						+ (promoters.size() - i - 1) * (NGUtils.getInset() + promotersDimension.getWidth()),
						geneRect.getMaxY() - (NGUtils.getSize(Promoter.class)).height);
				break;
			}
			Rectangle2D rect = AttributeMap.emptyAttributeMap.createRect(loc.getX(), loc.getY(),
					promotersDimension.getWidth(), promotersDimension.getHeight());

			Map attrib = new Hashtable();
			GraphConstants.setBounds(attrib, rect);
			toEdit.put(promoterCell, attrib);
		}
		// All promoters move in one layout-cache edit.
		getGraphLayoutCache().edit(toEdit, null, null, null);

	}

	/**
	 * @param source
	 * @param target
	 * @param force
	 * @param userObject
	 *            : if userObject is instance of degradation tool we know we're
	 *            adding a degradation so you don't need an object in target
	 * @return true is a link is possible between the source and the target entry, false otherwise
	 */
	public boolean canConnect(DefaultPort source, DefaultPort target, Boolean force,
			Action userObject) {
		// A missing target is accepted only for the degradation tool, whose product cell does not
		// exist yet; the decision itself is left to the network model.
		if (source == null || (target == null && !(userObject instanceof DegradationTool))) {
			return false;
		}
		AMInstance sourceObj = (AMInstance) ((DefaultGraphCell) source.getParent()).getUserObject();
		AMInstance targetObj = target != null ? (AMInstance) ((DefaultGraphCell) target
				.getParent()).getUserObject() : null;
		return model_.canConnect(sourceObj, targetObj, force, userObject);

	}

	/**
	 * Add an entity in the graph. There is no type checking, please check that
	 * the entity is appropriate with the current model
	 * 
	 */
	public DefaultGraphCell addEntity(Entity entity, Point2D p, Dimension d) {
		ArrayList tempCells = new ArrayList();
		ConnectionSet tempCS = new ConnectionSet();
		ParentMap tempPM = new ParentMap();
		DefaultGraphCell cell = createCellForEntity(entity, p, d, tempCells, tempCS, tempPM);
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, tempPM, null);
		return cell;
	}

	/**
	 * Create a default cell for the entity, associates it to the list of cells,
	 * the connection set and the parent map
	 * 
	 * @param entity
	 * @param p
	 * @param d
	 * @param tempCells
	 * @param tempCS
	 * @param tempPM
	 * @return
	 */
	protected DefaultGraphCell createCellForEntity(Entity entity, Point2D p, Dimension d,
			List<DefaultGraphCell> tempCells, ConnectionSet tempCS, ParentMap tempPM) {
		if (entity instanceof Gene) {
			return createGeneEntity((Gene) entity, p, d, tempCells, tempCS, tempPM);
		} else if (entity instanceof Complex) {
			return createComplex((Complex) entity, p, d, tempCells, tempCS, tempPM);
		} else if (entity instanceof Promoter) {
			// A promoter goes into the gene of its first HasPromoter relation; that gene and its
			// product must already have cells.
			DefaultGraphCell geneProductCell = getCell(((Promoter) entity)
					.HasPromoter().get(0).gene().getGeneProduct());
			DefaultGraphCell geneCell = getCell(((Promoter) entity).HasPromoter()
					.get(0).gene());
			return createPromoter((Promoter) entity, p, geneCell, geneProductCell, tempCells, tempCS,
					tempPM);
		} else {
			return createEntityCell(entity, p, d, tempCells, true);
		}
	}

	/**
	 * Add a reaction to the graph, the reaction edge has only two points
	 * 
	 * @param reaction
	 *            : the reaction to insert
	 * @param intermediateWaypoints
	 *            : the intermediate point for this reaction
	 */
	public List<DefaultEdge> addReaction(Reaction reaction, List<Point2D> intermediateWaypoints) {
		// retrieve reactant and product cell
		ArrayList tempCells = new ArrayList();
		ConnectionSet tempCS = new ConnectionSet();
		List<DefaultEdge> conversionCells = createCellsForReaction(reaction,
				intermediateWaypoints, tempCells, tempCS);
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, null, null);
		return conversionCells;
	}

	/**
	 * Create the cell without inserting into graph
	 * 
	 * @param reaction
	 * @param intermediateWaypoints
	 * @param tempCells
	 * @param tempCS
	 * @return the main cell created
	 */
	protected List<DefaultEdge> createCellsForReaction(Reaction reaction,
			List<Point2D> intermediateWaypoints, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		List<DefaultEdge> conversionCells = new ArrayList<DefaultEdge>();
		// Degradation also creates the product cell. Complex formation and gene expression need
		// both end cells present. Any other reaction is handled as a Conversion.
		if (reaction instanceof Degradation) {
			Point2D degradationProductPoint = null;
			DefaultEdge edge = createDegradation((Degradation) reaction, intermediateWaypoints,
					degradationProductPoint, null, tempCells, tempCS);
			conversionCells.add(edge);
		} else if (reaction instanceof ComplexFormation) {
			// For complex formation, create an edge between the complex and the
			// creator entity
			DefaultEdge ne = createComplexEdge((ComplexFormation) reaction,
					getCell((Complex) NetworkModelUtils.getProduct(reaction)),
					getCell(NetworkModelUtils.getReactant(reaction)), tempCells, tempCS);
			conversionCells.add(ne);
		} else if (reaction instanceof GeneExpression) {

			// Only the first promoter relation and the first product relation of the gene
			// expression are used.
			DefaultGraphCell promoterCell = getCell((Promoter) ((GeneExpression) reaction)
					.IsPromoterForGeneExpression().get(0).reactant());
			DefaultGraphCell productCell = getCell((GeneProduct) ((GeneExpression) reaction)
					.IsProductOfGeneExpression().get(0).reactionProduct());
			DefaultEdge ne = createGeneExpressionEdge(promoterCell, (GeneExpression) reaction,
					productCell, tempCells, tempCS);
			conversionCells.add(ne);
		} else {
			assert(reaction instanceof Conversion);
			conversionCells.addAll(createConversion((Conversion) reaction, intermediateWaypoints,
					tempCells, tempCS));
		}
		return conversionCells;
	}

	/**
	 * Add a regulation in the graph, the regulation edge has only two points
	 * 
	 * @param reg
	 *            : the regulation to insert
	 * @param intermediateWaypoints
	 *            : the intermediate point for this regulation
	 */
	public DefaultEdge addRegulation(Regulation reg, List<Point2D> intermediateWaypoints) {
		ArrayList tempCells = new ArrayList();
		ConnectionSet tempCS = new ConnectionSet();
		// Null waypoints request the automatic bend point; an empty list gives a straight edge.
		DefaultEdge ne = createCellForRegulation(reg, intermediateWaypoints, tempCells, tempCS);
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, null, null);
		return ne;
	}

	/**
	 * @param reg
	 * @param tempCells
	 * @param tempCS
	 * @return
	 */
	protected DefaultEdge createCellForRegulation(Regulation reg, List<DefaultGraphCell> tempCells,
			ConnectionSet tempCS) {
		return createCellForRegulation(reg, new ArrayList(), tempCells, tempCS);
	}

	/**
	 * @param reg
	 * @param intermediateWaypoints
	 *            : the list of way points for the target edge
	 * @return a regulation edge between the entity and reaction associated with
	 *         the reg object
	 */
	protected DefaultEdge createCellForRegulation(Regulation reg, List<Point2D> intermediateWaypoints,
			List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		// Both ends attach to child 0, the port added when the cells were created.
		DefaultGraphCell source = getCell(reg.entity());
		DefaultGraphCell target = getCell(reg.reaction());

		if ((source == null) || (target == null)) {
			throw new IllegalArgumentException("Source or destination is not present in this network");
		}

		DefaultEdge ne = new DefaultEdge(reg);

		ne.setSource(source.getChildAt(0));
		ne.setTarget(target.getChildAt(0));

		GraphConstants.setOpaque(ne.getAttributes(), true);
		if (reg instanceof Activation) {
			// Line-end codes differ per kind of regulation, while colour and width are the same
			// for all three.
			GraphConstants.setLineEnd(ne.getAttributes(), GraphConstants.ARROW_TECHNICAL);

			// green transition arc color
			GraphConstants.setLineColor(ne.getAttributes(), new Color(0, 130, 0));
			// increase brushsize
			GraphConstants.setLineWidth(ne.getAttributes(), (float) 1.4);

		} else if (reg instanceof Inhibition) {
			GraphConstants.setLineEnd(ne.getAttributes(), GraphConstants.ARROW_LINE);

			// green transition arc color
			GraphConstants.setLineColor(ne.getAttributes(), new Color(0, 130, 0));
			// increase brushsize
			GraphConstants.setLineWidth(ne.getAttributes(), (float) 1.4); 
	
		} else if (reg instanceof Catalysis) {
			GraphConstants.setLineEnd(ne.getAttributes(), GraphConstants.ARROW_CIRCLE);
			// green transition arc color
			GraphConstants.setLineColor(ne.getAttributes(), new Color(0, 130, 0));
			// increase brushsize
			GraphConstants.setLineWidth(ne.getAttributes(), (float) 1.4); 
		}

		// arc style
		GraphConstants.setLineStyle(ne.getAttributes(), GraphConstants.STYLE_ORTHOGONAL);

		// With null waypoints the edge stays straight when the regulator's centre lies strictly
		// between the reactant and product centres on x or on y. Otherwise one bend point is added
		// at the midpoint along the longer axis, keeping the regulator's other coordinate.
		// Example: reactant (0,0), product (100,20) and regulator (150,80) pass neither test; dx
		// 100 > dy 20, so the bend is (50,80).
		if (intermediateWaypoints == null) {
			CellView reactantView = getGraphLayoutCache().getMapping(
					getCell(NetworkModelUtils.getReactant((Reaction) target.getUserObject())), false);
			Rectangle2D reactantRect = reactantView.getBounds();
			double xStart = reactantRect.getCenterX();
			double yStart = reactantRect.getCenterY();
			CellView productView = getGraphLayoutCache().getMapping(
					getCell(NetworkModelUtils.getProduct((Reaction) target.getUserObject())), false);
			Rectangle2D productRec = productView.getBounds();
			double xEnd = productRec.getCenterX();
			double yEnd = productRec.getCenterY();

			CellView activationView = getGraphLayoutCache().getMapping(
					getCell(reg.entity()), false);
			Rectangle2D activationRect = activationView.getBounds();
			double xAct = activationRect.getCenterX();
			double yAct = activationRect.getCenterY();

			// check if activation is between reactant and product
			if (((xStart < xAct) && (xAct < xEnd)) || ((xEnd < xAct) && (xAct < xStart))
					|| ((yStart < yAct) && (yAct < yEnd)) || ((yEnd < yAct) && (yAct < yStart))) {
				// keep the calculated position
			} else {
				// put edge middle of product and reactant
				Point p = new Point();
				if ((Math.abs(xEnd - xStart) > Math.abs(yEnd - yStart))) {
					p.x = (int) ((xEnd > xStart) ? (xStart + (xEnd - xStart) / 2.0)
							: (xEnd + (xStart - xEnd) / 2.0));
					p.y = (int) yAct;
				} else {
					p.x = (int) xAct;
					p.y = (int) ((yEnd > yStart) ? (yStart + (yEnd - yStart) / 2.0)
							: (yEnd + (yStart - yEnd) / 2.0));
				}
				GraphConstants.setPoints(ne.getAttributes(), Arrays.asList(new Object[] { ne.getSource(),
						p, ne.getTarget() }));
			}
		} else {

			List pointLS = new ArrayList();
			// The first and last entries are the ports, so the edge follows its end cells.
			pointLS.add(ne.getSource());
			pointLS.addAll(intermediateWaypoints);
			pointLS.add(ne.getTarget());
			GraphConstants.setPoints(ne.getAttributes(), pointLS);
		}

		tempCells.add(ne);
		tempCS.connect(ne, ne.getSource(), ne.getTarget());
		return ne;
	}

	/**
	 * Create a default cell for the entity without inserting into the network.
	 * The cell is added to cells list. ConnectionSet and ParentMap are not
	 * checked
	 * 
	 * @param entity
	 * @param loc
	 * @param withPort
	 * @return the new cell created
	 */
	protected DefaultGraphCell createEntityCell(Entity entity, Point2D loc, Dimension d,
			List<DefaultGraphCell> cells, boolean withPort) {

		DefaultGraphCell cell = new DefaultGraphCell(entity);

		GraphConstants.setOpaque(cell.getAttributes(), true);
		GraphConstants.setSizeable(cell.getAttributes(), false);

		GraphConstants.setBackground(cell.getAttributes(), NGUtils.getBaseColor(entity.getClass()));
		GraphConstants.setBorderColor(cell.getAttributes(), NGUtils.getBorderColor());
		if (entity instanceof Promoter || entity instanceof CDS) {
			GraphConstants.setFont(cell.getAttributes(), GraphConstants.DEFAULTFONT.deriveFont(10.0f));
		}
		// retrieve dimension
		if (d == null) {
			d = NGUtils.getSize(entity.getClass());
		}
		if (loc == null) {
			loc = DEFAULT_POSITION;
		}
		final Point2D location = loc;
		// adjust shape to specific entity aspect
		if (NetworkModelUtils.isCountDefined(entity)) {
			long count = -1;
			if (entity instanceof GeneProduct) {
				count = ((GeneProduct) entity).count();
			} else {
				assert(entity instanceof ChemicalEntity);
				count = ((ChemicalEntity) entity).count();
			}
			NetworkGraphConstants.setCount(cell.getAttributes(), (int) count);
			// A count above 1 enlarges the box by 5 wide and 10 high, the same amounts
			// updateMultimer adds and removes.
			if (count > 1) {
				d = new Dimension(d.width + 5, d.height + 10);
			}
		}

		final Dimension dim = d;
		// snap the bottom right corner to avoid left border effect
		Point2D toSnap = new Point2D.Double(location.getX() + dim.getWidth(),
				location.getY() + dim.getHeight());
		// The bottom-right corner is snapped and the box is placed back from it. Example with grid
		// 5 at scale 1: location (52,48) and size 40x20 give corner (92,68), snapped to (90,70),
		// so the box starts at (50,50).
		Point2D p = snap(toSnap);

		Rectangle2D rect = AttributeMap.emptyAttributeMap.createRect(p.getX() - dim.getWidth(), p.getY()
				- dim.getHeight(), dim.getWidth(), dim.getHeight());

		GraphConstants.setBounds(cell.getAttributes(), rect);

		if (withPort) {
			cell.addPort();
		}
		// add cell in the list
		cells.add(cell);
		return cell;
	}

	/**
	 * Add a promoter box in the geneCell
	 * 
	 * @param promoter
	 *            : the new promoter
	 * @param loc
	 * @param geneCell
	 * @param geneProductCell
	 * @param tempCells
	 * @param tempCS
	 * @param tempPM
	 */
	protected DefaultGraphCell createPromoter(Promoter promoter, Point2D loc,
			DefaultGraphCell geneCell, DefaultGraphCell geneProductCell, List<DefaultGraphCell> tempCells,
			ConnectionSet tempCS, ParentMap tempPM) {

		// retrieve position for this promoter box
		if (loc == null) {
			// calculate position regarding to the gene cell
			CellView geneCView = getGraphLayoutCache().getMapping(geneCell, false);
			// Uses the gene view's bounds when one exists, else the bounds stored in the cell; the
			// orientation below still needs a GeneView.
			Rectangle2D geneRect = geneCView != null ? geneCView.getBounds() : GraphConstants
					.getBounds(geneCell.getAttributes());
			int orientation = ((GeneView) getGraphLayoutCache().getMapping(geneCell, false))
					.getOrientation();
			// Orientation 0 puts the new promoter left of the gene box and any other value right
			// of it, bottom-aligned with the gene.
			switch (orientation) {
			case NGUtils.LEFT_TO_RIGHT_ORIENTATION:
				loc = AttributeMap.emptyAttributeMap.createPoint(geneRect.getX()
						- (NGUtils.getSize(Promoter.class)).width - NGUtils.getInset(),
						geneRect.getMaxY() - (NGUtils.getSize(Promoter.class)).height);
				break;
			default:
				loc = AttributeMap.emptyAttributeMap.createPoint(geneRect.getX() + geneRect.getWidth()
						+ NGUtils.getInset(), geneRect.getMaxY() - (NGUtils.getSize(Promoter.class)).height);
				break;
			}

		}
		DefaultGraphCell promoterCell = createEntityCell(promoter, loc, null, tempCells, true);

		// The promoter becomes a child of the gene both in the cell tree and in the parent map
		// used at insertion.
		geneCell.add(promoterCell);
		tempPM.addEntry(promoterCell, geneCell);
		// create gene expression edges for this gene
		Iterator iterator = promoter.IsPromoterForGeneExpression().iterator();
		for (; iterator.hasNext();) {
			IsPromoterForGeneExpression isPromoterRel = (IsPromoterForGeneExpression) iterator.next();
			GeneExpression geneExpression = (GeneExpression) isPromoterRel.reaction();
			// Only gene expressions whose gene is this gene get an edge here.
			if (geneExpression.IsGeneForGeneExpression().get(0).reactant().equals(
					geneCell.getUserObject())) {
				createGeneExpressionEdge(promoterCell, geneExpression, geneProductCell,
						tempCells, tempCS);
			}
		}
		return promoterCell;
	}

	/**
	 * Create a gene cell well formatted (promoter, cds and genePoduct)
	 * 
	 * @param gene
	 * @return the gene cell
	 */
	protected DefaultGraphCell createGeneEntity(Gene gene, Point2D loc, Dimension d,
			List<DefaultGraphCell> cells, ConnectionSet connections, ParentMap parents) {

		DefaultGraphCell geneCell = new DefaultGraphCell(gene);
		if (loc == null) {
			loc = DEFAULT_POSITION;
		}

		// Cells are laid out from loc.x: promoters, then the CDS, then the gene product. Example
		// with two promoters, promoter width 20, CDS width 40, inset 5 and loc.x 50: promoters at
		// 55 and 80, CDS at 105, gene product at 147.5.
		int maxX = (int) loc.getX();
		int minY = (int) loc.getY();
		// insert cells into the layer
		cells.add(geneCell);

		// Set the bounds of the gene
		Rectangle2D geneRec = geneCell.getAttributes().createRect(loc);

		GraphConstants.setBounds(geneCell.getAttributes(), geneRec);

		DefaultGraphCell geneProductCell;

		GeneProduct geneProduct = gene.getGeneProduct();
		// create cell for gene product
		Class defaultClass = null;
		if (geneProduct instanceof Protein) {
			defaultClass = Protein.class;
		} else {
			assert(geneProduct instanceof RNA);
			defaultClass = RNA.class;
		}

		// The gene product is created before the promoters because createPromoter draws
		// gene-expression edges to its cell.
		Point2D geneProductLoc = AttributeMap.emptyAttributeMap.createPoint(maxX
				+ gene.HasPromoter().size() * (NGUtils.getSize(Promoter.class).width + NGUtils.getInset())
				+ NGUtils.getSize(CDS.class).width + 1.5 * NGUtils.getInset(), minY);
		geneProductCell = createEntityCell(geneProduct, geneProductLoc, null, cells, true);

		geneCell.add(geneProductCell);
		parents.addEntry(geneProductCell, geneCell);

		// create CDS
		DefaultGraphCell cDSCell = createEntityCell(gene.getCDS(), AttributeMap.emptyAttributeMap
				.createPoint(maxX + gene.HasPromoter().size()
						* (NGUtils.getSize(Promoter.class).width + NGUtils.getInset()) + NGUtils.getInset(), minY
						+ (NGUtils.getSize(defaultClass)).height - (NGUtils.getSize(CDS.class)).height),
				null, cells, false);
		// The CDS cell is created without a port, so no edge can attach to it.
		geneCell.add(cDSCell);
		parents.addEntry(cDSCell, geneCell);

		// create promoters
		List promoters = gene.HasPromoter();

		for (int i = 0; i < promoters.size(); i++) {
			Promoter promoter = ((HasPromoter) promoters.get(i)).promoter();
			// Promoters and the CDS use minY plus the product height minus the CDS height, so
			// their bottoms line up with the gene product's.
			Point2D location = AttributeMap.emptyAttributeMap.createPoint(maxX + i
					* (NGUtils.getSize(Promoter.class).width + NGUtils.getInset()) + NGUtils.getInset(), minY
					+ (NGUtils.getSize(defaultClass)).height - (NGUtils.getSize(CDS.class)).height);
			createPromoter(promoter, location, geneCell, geneProductCell, cells, connections, parents);

		}
		return geneCell;
	}

	/**
	 * Construct a default cell for this complex without inserting it into the network.
	 * 
	 * @param complex
	 * @return
	 */
	protected DefaultGraphCell createComplex(Complex complex, Point2D loc, Dimension d,
			List<DefaultGraphCell> tempCells, ConnectionSet tempCS, ParentMap tempPM) {

		// retrieve entities implied in the complex formation
		List reactions = NetworkModelUtils.getTypedReaction(complex.IsProductOf(), ComplexFormation.class);
		// place the complex in the middle of contributors
		if (loc == null) {
			// Without a location, the complex goes midway between the first two contributors, so
			// at least two complex formations are needed in that case. Example: contributor
			// centres (100,40) and (200,80) give (150,60); x is truncated to int.
			Rectangle2D[] contributors = new Rectangle2D[reactions.size()];
			for (int i = 0; i < reactions.size(); i++) {
				contributors[i] = GraphConstants.getBounds(getCell(
						NetworkModelUtils.getReactant((Reaction) reactions.get(i))).getAttributes());
			}
			loc = AttributeMap.emptyAttributeMap.createPoint((int) (contributors[0].getCenterX() + contributors[1]
					.getCenterX()) / 2, (contributors[0].getCenterY() + contributors[1].getCenterY()) / 2.0);
		}

		DefaultGraphCell newComplexCell = createEntityCell(complex, loc, d, tempCells, true);

		// retrieve the complex formation to create edges between the complex
		// and
		// each element of the complex
		for (int i = 0; i < reactions.size(); i++) {
			// One edge per complex formation, running from the complex to that contributor.
			createComplexEdge((ComplexFormation) reactions.get(i), newComplexCell,
					getCell(NetworkModelUtils.getReactant((Reaction) reactions.get(i))), tempCells, tempCS);
		}

		return newComplexCell;
	}

	/**
	 * Create all the edges and reactions edges for the conversion
	 * 
	 * @param conversion
	 */
	protected List<DefaultEdge> createConversion(Conversion conversion, List<Point2D> intermediateWaypoints,
			List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		List<DefaultEdge> multipleEdgeList = new ArrayList<DefaultEdge>();

		// check if there is one reactant & one product
		List reactants = NetworkModelUtils.getReactants(conversion);
		List products = NetworkModelUtils.getProducts(conversion);

		// At most one reactant and one product give a single edge with the given waypoints;
		// otherwise a multi-path edge is built and the waypoints are not used.
		if (reactants.size() <= 1 && products.size() <= 1) {
			multipleEdgeList.add(createSimpleReaction(conversion, intermediateWaypoints, tempCells, tempCS));
		} else {
			multipleEdgeList.addAll(createMultipleReaction(conversion, tempCells, tempCS));
		}
		return multipleEdgeList;
	}

	/**
	 * create a complex reaction edge (i.e with input/output for each contributor)
	 * 
	 * @param conversion
	 * @return the list of the cell for this conversion
	 */
	protected List<DefaultEdge> createMultipleReaction(Reaction conversion, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		List<DefaultEdge> multipleEdgeList = new ArrayList<DefaultEdge>();
		// create a reaction edge

		ReactionEdge ce = createSimpleReaction(conversion, null, tempCells, tempCS);

		multipleEdgeList.add(ce);
		// Entries from index 1 get branch edges and index 0 gets none, so it must be the reactant
		// or product the main edge already joins.
		List reactants = NetworkModelUtils.getReactants(conversion);
		// create a single input edge for each reactant
		for (int i = 1; i < reactants.size(); i++) {
			// create the edge to this entity
			multipleEdgeList.add(addReactionInput((Entity) reactants.get(i), ce, null, tempCells, tempCS));
		}

		// create an output edge for each product
		List products = NetworkModelUtils.getProducts(conversion);
		for (int i = 1; i < products.size(); i++) {
			RegulatingEntity product = (RegulatingEntity) products.get(i);

			// create the edge to this entity
			multipleEdgeList.add(addReactionOutput(product, ce, null, tempCells, tempCS));

		}
		return multipleEdgeList;
	}

	/**
	 * Create a simple reaction edge (i.e with only one reactant and one
	 * product)
	 * 
	 * @param reaction
	 * @param points
	 * @param tempCells
	 * @param tempCS
	 * @return the cell edge for this conversion
	 */
	protected ReactionEdge createSimpleReaction(Reaction reaction, List<Point2D> points, List<DefaultGraphCell> tempCells,
			ConnectionSet tempCS) {
		// get source entity and target one.
		DefaultGraphCell sourceCell = getCell(NetworkModelUtils.getReactant(reaction));
		DefaultGraphCell targetCell = getCell(NetworkModelUtils.getProduct(reaction));

		// assert that both entities are in the network
		if ((sourceCell == null) || (targetCell == null)) {
			throw new IllegalArgumentException("Source or destination is not present in this network");
		}

		// create the reaction edge
		ReactionEdge ne = new ReactionEdge(this, reaction);

		// Ends attach to child 0 of each entity cell. The edge gets a port of its own, which is
		// where regulations and branch edges attach.
		ne.setSource(sourceCell.getChildAt(0));
		ne.setTarget(targetCell.getChildAt(0));
		ne.addPort();
		GraphConstants.setOpaque(ne.getAttributes(), true);

		if (reaction instanceof Conversion) {
			int edgeDecoration = NGUtils.getEdgeDecoration(reaction.getClass());
			GraphConstants.setLineEnd(ne.getAttributes(), edgeDecoration);
			GraphConstants.setEndFill(ne.getAttributes(), NGUtils.getEdgeFill(reaction.getClass()));
			GraphConstants.setBeginFill(ne.getAttributes(), NGUtils.getEdgeFill(reaction.getClass()));

			// set the edge to be "reversible" if needed
			if (((Conversion) reaction).isReversible()) {
				GraphConstants.setLineBegin(ne.getAttributes(), edgeDecoration);
			}
		}

		GraphConstants.setLineColor(ne.getAttributes(), Color.black);
		// if the line is not simple, add the set of point in the points array
		if (points != null) {
			GraphConstants.setPoints(ne.getAttributes(), points);
		}

		// insert edge in the network
		tempCells.add(ne);
		tempCS.connect(ne, ne.getSource(), ne.getTarget());
		return ne;
	}

	/**
	 * @param input
	 * @param dest
	 * @param points
	 * @return
	 */
	public DefaultEdge addReactionInput(Entity input, Reaction dest, List<Point2D> points) {
		ArrayList tempCells = new ArrayList();
		ConnectionSet tempCS = new ConnectionSet();
		ReactionBranchEdge branchEdge = addReactionInput(input, (ReactionEdge) getCell(dest),
				points, tempCells, tempCS);
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, null, null);
		return branchEdge;
	}

	/**
	 * Add an edge that links an entity as a reactant to a graph elt
	 * 
	 * @param input
	 *            : the entity used as reactant
	 * @param dest
	 *            : the current reaction edge
	 * @return the new cell created
	 */
	protected ReactionBranchEdge addReactionInput(Entity input, ReactionEdge dest,
			List<Point2D> points, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		// return the cell without inserting into model

		if (dest.getInputEdges().isEmpty()) {
			// The first input branch makes the main edge add its junction point before the branch
			// is attached.
			dest.addPointForInputEdges();
		}
		// create the edge
		ReactionBranchEdge chemicalEdge = new ReactionBranchEdge();
		// The branch runs from the entity's port to the reaction edge's port, so the entity must
		// already have a cell.
		chemicalEdge.setSource(getCell(input).getFirstChild());
		chemicalEdge.setTarget(dest.getFirstChild());
		chemicalEdge.addPort();

		Reaction reaction = (Reaction) dest.getUserObject();
		if (reaction instanceof Conversion) {
			int edgeDecoration = NGUtils.getEdgeDecoration(reaction.getClass());
			GraphConstants.setBeginFill(chemicalEdge.getAttributes(), NGUtils.getEdgeFill(reaction
					.getClass()));
			// if reaction is reversible, put the line as "reversible"
			if (((Conversion) reaction).isReversible()) {
				GraphConstants.setLineBegin(chemicalEdge.getAttributes(), edgeDecoration);
			}
		}

		if (points != null) {
			GraphConstants.setPoints(chemicalEdge.getAttributes(), points);
		}

		dest.addInputEdge(chemicalEdge);

		// insert edge in the network model
		tempCells.add(chemicalEdge);
		tempCS.connect(chemicalEdge, chemicalEdge.getSource(), chemicalEdge.getTarget());
		return chemicalEdge;
	}

	/**
	 * @param output
	 * @param dest
	 * @param points
	 * @return
	 */
	public DefaultEdge addReactionOutput(RegulatingEntity output, Reaction dest, List<Point2D> points) {

		ArrayList tempCells = new ArrayList();
		ConnectionSet tempCS = new ConnectionSet();
		ReactionBranchEdge branchEdge = addReactionOutput(output, (ReactionEdge) getCell(dest),
				points, tempCells, tempCS);
		Object[] insertedCells = tempCells.toArray(new Object[tempCells.size()]);
		getGraphLayoutCache().insert(insertedCells, null, tempCS, null, null);
		return branchEdge;
	}

	/**
	 * Add an edge that links an entity as a product to a graph elt
	 * 
	 * @param output
	 *            : the entity used as product
	 * @param dest
	 *            : the current reaction edge
	 * @param points
	 * @param tempCells
	 * @param tempCS
	 * @return the cell created for this output
	 */
	protected ReactionBranchEdge addReactionOutput(RegulatingEntity output, ReactionEdge dest,
			List<Point2D> points, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {

		if (dest.getOutputEdges().isEmpty()) {
			// The first output branch makes the main edge add its junction point before the branch
			// is attached.
			dest.addPointForOutputEdges();
		}
		ReactionBranchEdge chemicalEdge = new ReactionBranchEdge();
		chemicalEdge.setSource(dest.getFirstChild());
		// Output branches run from the reaction edge's port to the product and always end with the
		// reaction's decoration.
		chemicalEdge.setTarget(getCell(output).getFirstChild());
		chemicalEdge.addPort();

		Reaction reaction = (Reaction) dest.getUserObject();
		if (reaction instanceof Conversion) {
			int edgeDecoration = NGUtils.getEdgeDecoration(reaction.getClass());

			GraphConstants.setEndFill(chemicalEdge.getAttributes(), NGUtils.getEdgeFill(reaction
					.getClass()));
			GraphConstants.setLineEnd(chemicalEdge.getAttributes(), edgeDecoration);
		}

		// if the line is not simple, add the set of point in the points array
		if (points != null) {
			GraphConstants.setPoints(chemicalEdge.getAttributes(), points);
		}

		dest.addOutputEdge(chemicalEdge);

		// insert edge in the network
		tempCells.add(chemicalEdge);
		tempCS.connect(chemicalEdge, chemicalEdge.getSource(), chemicalEdge.getTarget());
		return chemicalEdge;
	}

	/**
	 * Creates a degradation edge
	 * 
	 * @param degradation
	 * @param intermediateWaypoints
	 * @param toProduct
	 * @param dim
	 * @param tempCells
	 * @param tempCS
	 * @return a new cell to display for this reaction
	 */
	protected DefaultEdge createDegradation(Degradation degradation, List<Point2D> intermediateWaypoints,
			Point2D toProduct, Dimension dim, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		// retrieve source and target cell
		DefaultGraphCell source = getCell(NetworkModelUtils.getReactant(degradation));
		RegulatingEntity product = NetworkModelUtils.getProduct(degradation);
		// retrieve target position
		if (toProduct == null) {
			// the product must be placed near the source cell
			if (intermediateWaypoints != null && intermediateWaypoints.size() > 0) {
				// The product is placed at the last waypoint, or else 200 to the right of the
				// reactant at the same y.
				toProduct = AttributeMap.emptyAttributeMap.createPoint(intermediateWaypoints.get(
						intermediateWaypoints.size() - 1).getX(), intermediateWaypoints.get(
						intermediateWaypoints.size() - 1).getY());
			} else {

				Rectangle2D rec = GraphConstants.getBounds(getGraphLayoutCache().getMapping(source,
						false).getAllAttributes());
				toProduct = AttributeMap.emptyAttributeMap.createPoint(rec.getX() + 200, rec.getY());
			}
		}

		// The product cell is created here together with the edge.
		DefaultGraphCell target = createEntityCell(product, toProduct, null, tempCells, true);

		// populate tempEdge for this degradation
		DefaultEdge degradationEdge = new DefaultEdge(degradation);
		degradationEdge.setSource(source.getChildAt(0));
		degradationEdge.setTarget(target.getChildAt(0));
		GraphConstants.setOpaque(degradationEdge.getAttributes(), true);
		GraphConstants.setLineEnd(degradationEdge.getAttributes(), NGUtils
				.getEdgeDecoration(degradation.getClass()));
		GraphConstants
				.setEndFill(degradationEdge.getAttributes(), NGUtils.getEdgeFill(degradation.getClass()));
		GraphConstants.setLineColor(degradationEdge.getAttributes(), Color.black);
		degradationEdge.addPort();
		tempCells.add(degradationEdge);
		tempCS.connect(degradationEdge, degradationEdge.getSource(), degradationEdge.getTarget());
		return degradationEdge;
	}

	/**
	 * @param reactionComplex
	 * @param parent
	 * @param child
	 * @return a complex edge beetween complex and child
	 */
	protected DefaultEdge createComplexEdge(ComplexFormation reactionComplex,
			DefaultGraphCell parent, DefaultGraphCell child, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		// create an edge between
		// source and target
		DefaultEdge complexEdge = new DefaultEdge(reactionComplex);
		complexEdge.addPort();
		// The edge runs from the complex to the contributor.
		complexEdge.setSource(parent.getChildAt(0));
		complexEdge.setTarget(child.getChildAt(0));
		GraphConstants.setLineEnd(complexEdge.getAttributes(), NGUtils
				.getEdgeDecoration(reactionComplex.getClass()));

		GraphConstants.setEndFill(complexEdge.getAttributes(), NGUtils
				.getEdgeFill(reactionComplex.getClass()));
		// add the edge to the tempCells
		tempCells.add(complexEdge);
		tempCS.connect(complexEdge, complexEdge.getSource(), complexEdge.getTarget());
		return complexEdge;
	}

	/**
	 * @param sourceCell
	 * @param ge
	 * @param targetCell
	 * @param tempCells
	 * @param tempCS
	 * @return
	 */
	protected DefaultEdge createGeneExpressionEdge(DefaultGraphCell sourceCell, GeneExpression ge,
			DefaultGraphCell targetCell, List<DefaultGraphCell> tempCells, ConnectionSet tempCS) {
		if ((sourceCell == null) || (targetCell == null)) {
			throw new IllegalArgumentException("Source or destination is not present in this network");
		}
		// The ports are child 0 of the promoter and gene product cells.
		DefaultPort sourcePort = (DefaultPort) sourceCell.getChildAt(0);
		DefaultPort targetPort = (DefaultPort) targetCell.getChildAt(0);
		// create an edge between
		// source and target
		DefaultEdge expressionEdge = new DefaultEdge(ge);
		expressionEdge.setSource(sourcePort);
		expressionEdge.setTarget(targetPort);
		GraphConstants.setOpaque(expressionEdge.getAttributes(), true);
		GraphConstants.setLineEnd(expressionEdge.getAttributes(), NGUtils.getEdgeDecoration(ge
				.getClass()));
		GraphConstants.setEndFill(expressionEdge.getAttributes(), NGUtils.getEdgeFill(ge.getClass()));
		GraphConstants.setLabelAlongEdge(expressionEdge.getAttributes(), false);
		// place the gene expression name under the edge, in the middle of the
		// shortest abstractLine
		GraphConstants.setLabelPosition(expressionEdge.getAttributes(), expressionEdge.getAttributes()
				.createPoint(0, 10));
		GraphConstants.setLineStyle(expressionEdge.getAttributes(), GraphConstants.STYLE_ORTHOGONAL);

		GraphConstants.setLineColor(expressionEdge.getAttributes(), Color.black);
		GraphConstants.setFont(expressionEdge.getAttributes(), new Font("arial", Font.PLAIN, 6));

		// set the positions of the abstractLine
		List points = new ArrayList();
		Rectangle2D sourceRectangle = GraphConstants.getBounds(sourceCell.getAttributes());
		Rectangle2D targetRectangle = GraphConstants.getBounds(targetCell.getAttributes());
		// The bend point takes the promoter's centre x and the product's centre y, so the edge
		// turns one right-angle corner. Bounds are read from the cells' attributes, not from
		// views.
		Point2D p1 = expressionEdge.getAttributes().createPoint(sourceRectangle.getCenterX(),
				targetRectangle.getCenterY());
		points.add(new Point2D.Double(0, 0));
		points.add(p1);
		points.add(new Point2D.Double(0, 0));
		// add a port to this edge to give the possibility for gene with
		// multiple
		// promoters to have a edge between promoter and gene product.
		expressionEdge.addPort();
		GraphConstants.setPoints(expressionEdge.getAttributes(), points);

		tempCells.add(expressionEdge);
		tempCS.connect(expressionEdge, sourcePort, targetPort);
		return expressionEdge;

	}

	/**
	 * Update the arrow conversion in network graph for the current conversion
	 */
	public void updateConversionEdge(Conversion conversion) {

		DefaultGraphCell cell = getCell(conversion);
		if (cell != null) {
			// Reversible conversions get the begin decoration they are created with; non-reversible
			// ones get none. The main edge and the input branches change in one edit, and output
			// branches are left as they are.
			int decoration = conversion.isReversible()
					? NGUtils.getEdgeDecoration(conversion.getClass())
					: GraphConstants.ARROW_NONE;
			Map cellAttributeMap = new Hashtable();
			Map attrib = new HashMap();
			GraphConstants.setLineBegin(attrib, decoration);
			cellAttributeMap.put(cell, attrib);
			// update each branchEdge line begining
			for (Iterator iterator = ((ReactionEdge) cell).getInputEdges().iterator(); iterator
					.hasNext();) {
				ReactionBranchEdge branchEdge = (ReactionBranchEdge) iterator.next();
				Map branchAttrib = new HashMap();
				GraphConstants.setLineBegin(branchAttrib, decoration);
				cellAttributeMap.put(branchEdge, branchAttrib);
			}

			getGraphLayoutCache().edit(cellAttributeMap, null, null, null);
		}
	}

	/** 
	 * set the count of the entity. If the count is 1, only one entity is
	 * displayed. Else, two box are drawn
	 * 
	 * @param entity
	 * @param n
	 */
	public void updateMultimer(Entity entity, int n) {
		// Throws for entities whose count is not defined.
		if (!NetworkModelUtils.isCountDefined(entity)) {
			throw new IllegalArgumentException("Cannot define count for entity of class "
					+ entity.getClass());
		}
		// draw n box if n>1

		DefaultGraphCell cell = getCell(entity);
		if (cell != null) {
			// firstly check if it's needed to draw a second box
			Map map = new Hashtable();
			AttributeMap attrib = new AttributeMap();
			long count = 1;
			if (entity instanceof ChemicalEntity) {
				count = ((ChemicalEntity) entity).count();
			} else {
				assert(entity instanceof GeneProduct);
				count = ((GeneProduct) entity).count();
			}
			NetworkGraphConstants.setCount(attrib, (int) count);

			Rectangle2D rec = GraphConstants.getBounds(cell.getAttributes());
			Rectangle2D.Double r2d = null;
			// n is checked against the entity's current count. Going from 1 to more, the box grows
			// by 5 wide and 10 high and moves up 5, clamped at y 0. From more than 1 to 1, it
			// shrinks back by the same amounts; between two counts above 1 it keeps its bounds.
			// Example: (50,50,40,20) becomes (50,45,45,30).
			if (n == 1 && count > 1) {
				double newY = rec.getY() - 5;
				r2d = new Rectangle2D.Double(rec.getX(), (newY >= 0) ? newY : 0, rec.getWidth() + 5, rec
						.getHeight() + 10);

			} else if (n > 1 && count == 1) {
				r2d = new Rectangle2D.Double(rec.getX(), rec.getY() + 5, rec.getWidth() - 5, rec.getHeight()
						- 10);
			}
			if (r2d != null)
				GraphConstants.setBounds(attrib, r2d);
			map.put(cell, attrib);
			getGraphLayoutCache().edit(map, null, null, null);

		}
	}

	/**
	 * Add all the descendant of cell in the descendantsList
	 * 
	 * @param cell
	 * @param descendantsList
	 */
	protected void addDescendantsToList(DefaultGraphCell cell, List<DefaultGraphCell> descendantsList) {
		// Depth-first, with each child's own descendants listed before the child. The starting
		// cell is not added.
		for (int i = 0; i < cell.getChildCount(); i++) {
			DefaultGraphCell child = (DefaultGraphCell) cell.getChildAt(i);
			addDescendantsToList(child, descendantsList);
			descendantsList.add(child);
		}
	}

	/**
	 * Override of the JGraph method. Check that the scale is between MIN and
	 * MAX
	 */
	public void setScale(double scale) {
		// The scale is clamped to [0.001, 3]; for example, 5 becomes 3. super.setScale is called
		// only when the value changes.
		if (scale < MIN_SCALE) {
			scale = MIN_SCALE;
		} else if (scale > MAX_SCALE) {
			scale = MAX_SCALE;
		}
		if (scale != getScale()) {
			super.setScale(scale);
		}
	}
}
