/*
 * Lets the user pick a file and loads the editor's model from it through a data stream. Any
 * exception raised while opening or loading is logged and shown in an error dialog. Cancelling the
 * chooser does nothing.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.core.ui.message.Message;
import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * User action for opening a file in {@link NetworkEditor}.<br>
 *
 */
public class OpenFileAction
	extends NetworkEditorAction
{
	
	protected final Logger logger = Logger.getLogger(OpenFileAction.class);
	
	public OpenFileAction(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Open model file...");
		putValue(SHORT_DESCRIPTION, "Open model file");
		putValue(SMALL_ICON, Services.getIconService().getIcon("std.openfile"));
		putValue("BigIcon", Services.getIconService().getIcon("std.openfile.big"));
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		JFileChooser fc = new JFileChooser();
		// With a null parent, the chooser dialog has no owner window.
		int          rc = fc.showOpenDialog(null);
		
		if (rc == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fc.getSelectedFile();
			if (selectedFile != null) {
				// The try-with-resources block closes the file even when load throws; the
				// DataInputStream wraps that same stream.
				try (FileInputStream file = new FileInputStream(selectedFile)) {
					DataInputStream in    = new DataInputStream(file);
					getEditor().load(in);
				}
				catch (Exception lTh) {
					logger.error("Error when loading model", lTh);
					// The dialog text is the exception's own message.
					Message lMsg = new Message("Couldn't load model", lTh.getMessage(), JOptionPane.ERROR_MESSAGE);
					Services.getMessageService().showMessageDialog(lMsg);
				}
			}
		}
	}
}
