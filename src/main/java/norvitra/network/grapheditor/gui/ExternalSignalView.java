/*
 * Vertex view for external signals, painted by a single static ExternalSignalRenderer shared by
 * all instances.
 */
package norvitra.network.grapheditor.gui;

/**
 * External signal node
 */

public class ExternalSignalView extends NGVertexView {

	protected static final transient ExternalSignalRenderer renderer = new ExternalSignalRenderer();

	public ExternalSignalView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		return renderer;
	}
	
}
