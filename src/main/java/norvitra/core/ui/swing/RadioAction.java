package norvitra.core.ui.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * A group of user actions of which exactly one is selected. Each user action has a toggle sub
 * action (e.g. for a JToggleButton); choosing it selects its user action and never calls the user
 * action's own actionPerformed.
 */
public abstract class RadioAction extends AbstractAction {
	private final RadioToggleAction[] subActions_;
	private Action selected_ = null;

	public RadioAction(Action[] actions, int selectedIndex) {
		subActions_ = new RadioToggleAction[actions.length];
		for (int i = 0; i < actions.length; i++) {
			subActions_[i] = new RadioToggleAction(this, actions[i]);
		}
		setSelectedElement(actions[selectedIndex]);
	}

	public Action getSelectedElement() {
		return selected_;
	}

	/** Selects the given user action; an action outside the group changes nothing. */
	public void setSelectedElement(Action action) {
		for (RadioToggleAction sub : subActions_) {
			if (sub.getUserAction() == action) {
				selected_ = action;
			}
		}
		for (RadioToggleAction sub : subActions_) {
			sub.setSelected(sub.getUserAction() == selected_);
		}
	}

	public RadioToggleAction[] getSubActions() {
		return subActions_.clone();
	}

	/** The toggle for one user action of the group; it shows the user action's name and icon. */
	public static class RadioToggleAction extends ToggleAction {
		private final RadioAction group_;
		private final Action userAction_;

		public RadioToggleAction(RadioAction group, Action userAction) {
			super((String) userAction.getValue(NAME), (Icon) userAction.getValue(SMALL_ICON),
					(String) userAction.getValue(SHORT_DESCRIPTION), false);
			group_ = group;
			userAction_ = userAction;
		}

		public Action getUserAction() {
			return userAction_;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			group_.setSelectedElement(userAction_);
		}
	}
}
