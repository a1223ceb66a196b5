/*
 * Lets the user pick a target file and writes the editor's model to it through a data stream.
 * Failures while opening or writing are logged and reported in an error dialog. Cancelling the
 * chooser does nothing.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class SaveFileAsAction
	extends NetworkEditorAction
{
	
	protected final Logger logger = Logger.getLogger(SaveFileAsAction.class);
	
	/**
	 * Constructor.<br>
	 */
	public SaveFileAsAction(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Save model as...");
		putValue(SHORT_DESCRIPTION, "Save model");
		putValue(SMALL_ICON, Services.getIconService().getIcon("std.savefile"));
		putValue("BigIcon", Services.getIconService().getIcon("std.savefile.big"));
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
		int          rc = fc.showSaveDialog(null);
		
		if (rc == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fc.getSelectedFile();
			if (selectedFile != null) {
				// FileOutputStream creates the file, or truncates an existing one, without asking
				// before overwriting it.
				try (FileOutputStream file = new FileOutputStream(selectedFile)) {
					DataOutputStream out    = new DataOutputStream(file);
					getEditor().save(out);
					// Closing the data stream flushes it and closes the file stream; the resource
					// block then closes the file stream again.
					out.close();
				}
				catch (Exception lTh) {
					logger.error("Error when saving model", lTh);
					// The dialog is titled "NorvitraEditor" and carries the exception's message.
					Services.getMessageService().showMessageDialog(
							"Couldn't save model: " + lTh.getMessage(), "NorvitraEditor",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
