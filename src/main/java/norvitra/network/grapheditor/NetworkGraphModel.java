/*
 * Graph model whose cells carry knowledge-base instances as user objects, with lookups from an
 * instance or a name back to its cell. Each lookup scans every cell and skips ports. A value
 * edited in place changes the label of the cell's entity instead of replacing the user object.
 */
package norvitra.network.grapheditor;

import arom.kr.model.AMInstance;
import arom.kr.model.KnowledgeBase;
import arom.kr.model.NamedEntity;
import arom.kr.model.UnknownValueException;

import norvitra.network.model.Entity;
import norvitra.network.model.InteractionNetwork;

import java.util.ArrayList;
import java.util.List;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;

public class NetworkGraphModel extends DefaultGraphModel {

	protected InteractionNetwork network_;
	protected KnowledgeBase kb_;
	
	public NetworkGraphModel(InteractionNetwork network, KnowledgeBase kb) {
		network_ = network;
		kb_ = kb;
		// Group cells left with no children are removed by the model, so emptied groups do not
		// remain.
		setRemoveEmptyGroups(true);
	}
	
	/**
	 * A value edited in place is the new label of the cell's entity; the cell keeps its entity.
	 * The previous label (the name when there was none) is returned.
	 */
	@Override
	public Object valueForCellChanged(Object cell, Object newValue) {
		// The cast assumes that only cells holding an Entity are edited in place.
		Entity entity = (Entity) ((DefaultGraphCell) cell).getUserObject();
		Object previous = entity.getName();
		try {
			previous = entity.label();
		} catch (UnknownValueException e) {
		}
		entity.label(newValue.toString());
		return previous;
	}
	
	public void clear() {
		remove(getAll(this));
	}
	
	public DefaultGraphCell getCell(AMInstance instance) {
		if (instance==null)
			return null;
		// A linear scan on every call; the first cell whose user object equals the instance is
		// returned.
		Object[] o = getAll(this);
		for (int i=0;i<o.length;i++) {
			if (o[i] instanceof DefaultPort) {
				continue;
			}
			AMInstance userObject = (AMInstance)((DefaultGraphCell)o[i]).getUserObject();
			if (instance.equals(userObject))
				return (DefaultGraphCell) o[i];
		}
		return null;
	}
	
	public List<DefaultGraphCell> getCells(AMInstance[] instances) {
		List<DefaultGraphCell> ret = new ArrayList<DefaultGraphCell>();
		for (AMInstance instance : instances) {
			// The list has one entry per input, in the same order, with null where no cell was
			// found.
			ret.add(getCell(instance));
		}
		return ret;
	}	
	
	public DefaultGraphCell getCell(String name) {
		Object[] o = getAll(this);
		for (int i=0;i<o.length;i++) {
			if (o[i] instanceof DefaultPort) {
				continue;
			}
			AMInstance userObject = (AMInstance)((DefaultGraphCell)o[i]).getUserObject();
			// Only NamedEntity user objects can match, so a cell holding any other instance is
			// never found by name.
			if (userObject instanceof NamedEntity) {
				if (name.equals(((NamedEntity)userObject).getName()))
					return (DefaultGraphCell) o[i];
			}
		}
		return null;
	}	
	
	public List<DefaultGraphCell> getCells(String[] ids) {
		List<DefaultGraphCell> ret = new ArrayList<DefaultGraphCell>();
		for (String id : ids) {
			ret.add(getCell(id));
		}
		return ret;
	}	
}
