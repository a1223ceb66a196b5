package norvitra.core.ui.view;

import javax.swing.JComponent;

/**
 * A view shown by the host: a title and the Swing component returned by getView().
 */
public abstract class ViewAdapter {
	private String title_ = null;

	public void setTitle(String title) {
		title_ = title;
	}

	public abstract JComponent getView();
}
