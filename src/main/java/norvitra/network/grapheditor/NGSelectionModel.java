package norvitra.network.grapheditor;

import norvitra.network.grapheditor.gui.ReactionBranchEdge;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.IsGeneForGeneExpression;
import norvitra.network.model.Reaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphSelectionModel;

/**
 * Keeps a selection consistent: a reaction is always selected or deselected together with all its
 * cells, and redundant gene children and expression edges are dropped.
 */
public class NGSelectionModel extends DefaultGraphSelectionModel {

	public NGSelectionModel(JGraph graph) {
		super(graph);
	}
	
	@Override
	public void addSelectionCells(Object[] cells) {
		Object[] selection = graph.getSelectionCells();
		Set<Object> old = new HashSet<Object>();
		Object[] n = new Object[cells.length + selection.length];

		for (int i = 0; i < cells.length; i++)
			n[i] = cells[i];
		
		for (int i = 0; i < selection.length; i++) {
			n[i + cells.length] = selection[i];
			old.add(selection[i]);
		}
		
		// Only the expanded cells that were not already selected are passed on.
		Collection<Object> list = makeConsistentSelection(cells);
		list.removeAll(old);
		
		super.addSelectionCells(list.toArray());
		// Selected cells are moved to the front after every change.
		graph.getModel().toFront(getSelectionCells());
	}
	
	@Override
	public void setSelectionCells(Object[] cells) {
		super.setSelectionCells(makeConsistentSelection(cells).toArray());
		graph.getModel().toFront(getSelectionCells());
	}
	
	@Override
	public void removeSelectionCells(Object[] cells) {
		// Removing a reaction or any of its branches deselects the whole reaction.
		super.removeSelectionCells(makeConsistentReactionSelection(cells).toArray());
	}
	
	/**
	 * Converts a set of graph cells as an ordered collection that maintains a consistent
	 * selection.
	 */
	protected Collection<Object> makeConsistentSelection(Object[] cells) {
		
		Set<Object> res = makeConsistentGeneSelection(makeConsistentReactionSelection(cells));
		
		ArrayList<Object> list = new ArrayList<Object>(res);
		
		// perform some sorting: reaction edges after anything else
		Collections.sort(list, new Comparator<Object>() {
			@Override
			public int compare(Object obj1, Object obj2) {
				if(obj1 instanceof ReactionEdge)
					return obj2 instanceof ReactionEdge? 0: 1;
				else if(obj2 instanceof ReactionEdge)
					return -1;
				else
					return 0;
			}
		});
		
		return list;
	}

	/**
	 * It checks if a set of graph cells contains a reaction edge, and if
	 * so it replaces it by the whole set of graph cells which represent the reaction.
	 */
	protected Set<Object> makeConsistentReactionSelection(Object[] cells) {
		Set<Object> set = new HashSet<Object>();
		// Null input yields an empty set.
		if(cells == null)
			return set;
		for(Object obj: cells)
			if(obj instanceof ReactionEdge)
				set.addAll(((NetworkGraph)graph).getAllCellsForReaction((Reaction)((ReactionEdge)obj).getUserObject()));
			else {
				// if an edge branch is found, select the whole reaction
				if(obj instanceof ReactionBranchEdge) {
					ReactionEdge edge = NGUtils.getReactionForBranch(obj);
					// A branch with no owning reaction is kept on its own.
					if(edge != null)
						set.addAll(((NetworkGraph)graph).getAllCellsForReaction((Reaction)edge.getUserObject()));
				}
				set.add(obj);
			}
		return set;
	}

	/**
	 * It removes from a set of graph cells the children of gene nodes and the
	 * gene expression edges whose gene cell is in the set as well.
	 */
	protected Set<Object> makeConsistentGeneSelection(Set<Object> set) {
		if(set == null)
			return null;
		
		Collection<Object> trash = new ArrayList<Object>();
		
		for(Object obj: set) {
			if(obj instanceof DefaultGraphCell && ((DefaultGraphCell)obj).getUserObject() instanceof Gene) {
				trash.addAll(((DefaultGraphCell)obj).getChildren());
			} else if(obj instanceof DefaultEdge
				//look for expression edges
				&& ((DefaultEdge)obj).getUserObject() instanceof GeneExpression) {
				List<IsGeneForGeneExpression> ges = ((GeneExpression)((DefaultEdge)obj).getUserObject()).IsGeneForGeneExpression();
				// An expression edge without gene links stays in the set. Only the first link's
				// gene is checked.
				if(ges == null || ges.isEmpty())
					continue;
				if(set.contains(((NetworkGraph)graph).getCell(ges.get(0).reactant()))) {
					trash.add(obj);
				}
			}
		}
		// The given set is modified in place and then returned.
		set.removeAll(trash);
		
		return set;
	}
}
