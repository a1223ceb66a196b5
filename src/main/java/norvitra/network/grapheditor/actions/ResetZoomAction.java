/*
 * Sets the editor graph's scale back to 1.0, and leaves it untouched when it is already 1.0.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;
import norvitra.network.grapheditor.NetworkGraph;

import java.awt.event.ActionEvent;

/**
 * User action to reset the zoom of the editor to 100%.<br>
 * 
 *
 */
public class ResetZoomAction
	extends NetworkEditorAction
{
	
	public ResetZoomAction(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Reset zoom");
		putValue(SHORT_DESCRIPTION, "Reset zoom");
		putValue(SMALL_ICON, Services.getIconService().getIcon("std.zoomreset"));
		putValue("BigIcon", Services.getIconService().getIcon("std.zoomreset.big"));
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		NetworkGraph lGraph = getEditor().getGraph();
		// The comparison is exact: any other scale, such as 0.5 or 1.25, is reset, while at
		// exactly 1.0 setScale is not called.
		if (lGraph.getScale() != 1.0)
			lGraph.setScale(1.0);
	}
}
