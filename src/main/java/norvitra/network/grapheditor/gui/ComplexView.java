/*
 * Vertex view for complexes, painted by one shared circle renderer whose label text is always
 * empty.
 */
package norvitra.network.grapheditor.gui;

/**
 * Complex abstract entity
 */

public class ComplexView extends NGVertexView {

	protected static final NGVertexRenderer renderer = new CircleRenderer() {
		@Override
		public String getText() {
			return "";
		}
	};

	public ComplexView(Object cell) {
		super(cell);
	}

	public NGVertexRenderer getRenderer() {
		return renderer;
	}

}
