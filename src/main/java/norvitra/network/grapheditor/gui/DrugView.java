/*
 * Drug vertex view that picks one of two shared renderers on each call: the pill renderer when the
 * count attribute is 1, otherwise DrugRenderer.
 */
package norvitra.network.grapheditor.gui;

/**
 * Drug node
 */

public class DrugView extends ChemicalEntityView {
	
	protected static final NGVertexRenderer singleRenderer = new PillRenderer();
	protected static final NGVertexRenderer multiRenderer = new DrugRenderer();

	public DrugView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		if (NetworkGraphConstants.getCount(getAllAttributes()) == 1)
			return singleRenderer;
		else
			return multiRenderer;
	}

}
