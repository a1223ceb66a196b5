// Stand-in for the outside helix utility library, which no registry serves: a read-only pane that
// shows the HTML given to setText.
package helix.util.ui;

import javax.swing.JEditorPane;

public class HHtmlComponent extends JEditorPane {

	public HHtmlComponent() {
		super("text/html", "");
		setEditable(false);
	}
}
