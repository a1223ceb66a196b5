package norvitra.core.ui.message;

/**
 * One message for the user: a title, a text (may be null) and a JOptionPane message type.
 */
public class Message {
	private final String title_;
	private final String text_;
	private final int type_;

	public Message(String title, String text, int type) {
		title_ = title;
		text_ = text;
		type_ = type;
	}

	public String getTitle() {
		return title_;
	}

	public String getText() {
		return text_;
	}

	public int getType() {
		return type_;
	}
}
