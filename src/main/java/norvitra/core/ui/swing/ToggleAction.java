package norvitra.core.ui.swing;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action with a selected state, kept in Action.SELECTED_KEY: a JToggleButton or a
 * JCheckBoxMenuItem built on it flips the state before actionPerformed runs.
 */
public abstract class ToggleAction extends AbstractAction {

	public ToggleAction(String name, Icon icon, String description, boolean selected) {
		super(name, icon);
		if (description != null)
			putValue(SHORT_DESCRIPTION, description);
		setSelected(selected);
	}

	public boolean isSelected() {
		return Boolean.TRUE.equals(getValue(SELECTED_KEY));
	}

	public void setSelected(boolean selected) {
		putValue(SELECTED_KEY, Boolean.valueOf(selected));
	}
}
