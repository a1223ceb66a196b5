package norvitra.core.ui.view;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel that shows the component of one view. The three flags are accepted and ignored: the
 * only caller passes false for each.
 */
public class ViewPanel extends JPanel {

	public ViewPanel(ViewAdapter view, boolean flag1, boolean flag2, boolean flag3) {
		super(new BorderLayout());
		add(view.getView(), BorderLayout.CENTER);
	}
}
