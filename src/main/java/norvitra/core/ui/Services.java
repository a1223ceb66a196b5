package norvitra.core.ui;

import norvitra.core.ui.message.ActivityResult;
import norvitra.core.ui.message.Message;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Entry point to the host services: the desktop (main frame), the named icons and the user
 * dialogs. Every getter is static; getServices() gives the same services for the instance call
 * form.
 */
public class Services {
	private static final Services services_ = new Services();
	private static final DesktopService desktop_ = new DesktopService();
	private static final IconService icons_ = new IconService();
	private static final MessageService messages_ = new MessageService();

	public static Services getServices() {
		return services_;
	}

	public static DesktopService getDesktopService() {
		return desktop_;
	}

	public static IconService getIconService() {
		return icons_;
	}

	public static MessageService getMessageService() {
		return messages_;
	}

	/** Holds the main frame that the start registers; null before. */
	public static class DesktopService {
		private JFrame mainFrame_ = null;

		public JFrame getMainFrame() {
			return mainFrame_;
		}

		public void setMainFrame(JFrame frame) {
			mainFrame_ = frame;
		}
	}

	/** The std.* icons; all of them are a blank placeholder image. Other keys give null. */
	public static class IconService {
		private static final Set<String> KEYS = new HashSet<String>(Arrays.asList(
				"std.zoomin", "std.zoomin.big", "std.zoomout", "std.zoomout.big",
				"std.zoomall", "std.zoomall.big", "std.zoomreset", "std.zoomreset.big",
				"std.tools.glass.big", "std.edit", "std.edit.big", "std.openfile",
				"std.openfile.big", "std.savefile", "std.savefile.big", "std.delete",
				"std.delete.big"));
		private final Icon blank_ = new ImageIcon(Services.class.getResource("/norvitra/icons/blank.png"));

		public Icon getIcon(String key) {
			return KEYS.contains(key) ? blank_ : null;
		}
	}

	/** User dialogs, owned by the main frame. */
	public static class MessageService {
		public void showResultDialog(ActivityResult result) {
			String text = result.errorCount() + " error(s):\n" + String.join("\n", result.getErrors());
			showMessageDialog(text, "Errors", JOptionPane.ERROR_MESSAGE);
		}

		public void showMessageDialog(Message message) {
			String text = message.getText() == null ? message.getTitle() : message.getText();
			showMessageDialog(text, message.getTitle(), message.getType());
		}

		public void showMessageDialog(String message, String title, int type) {
			JOptionPane.showMessageDialog(desktop_.getMainFrame(), message, title, type);
		}
	}
}
