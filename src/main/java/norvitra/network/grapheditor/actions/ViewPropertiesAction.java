/*
 * Toggle action that shows or hides a non-modal dialog holding a properties viewer. The
 * constructor builds the dialog once, owned by the application's main frame. actionPerformed maps
 * the toggle's selected state to the dialog's visibility. A component listener sets the toggle
 * back to unselected whenever the dialog is hidden, including when the user closes its window, so
 * the toggle and the dialog stay in step.
 */
package norvitra.network.grapheditor.actions;

import norvitra.core.ui.Services;
import norvitra.core.ui.swing.ToggleAction;
import norvitra.core.ui.view.ViewPanel;
import norvitra.core.views.fwk.model.SynchroGVComponent;
import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.gui.PropertiesViewer;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.Icon;
import javax.swing.JDialog;

/**
 * Action to show/hide properties view
 */
public class ViewPropertiesAction extends ToggleAction {

    /** The dialog where properties will be displayed **/
    protected JDialog propertiesDialog_;
    
    /**
     * @param source properties source
     */
    public ViewPropertiesAction(SynchroGVComponent source){
        // Wraps the given component in a new PropertiesViewer and hands it to the other
        // constructor.
        this(new PropertiesViewer(source));
    }

    /**
     * @param propertiesViewer the view
     */
    public ViewPropertiesAction(PropertiesViewer propertiesViewer){
        super(NorvitraNetworkResources.getSString("action.showProperties.label"),
                (Icon) NorvitraNetworkResources.getSObject("action.showProperties.icon"),
                null,
                false);
        
        propertiesDialog_ = new JDialog(Services.getDesktopService().getMainFrame());
        propertiesDialog_.setContentPane(new ViewPanel(propertiesViewer, false, false, false));
        // Non-modal, so the user can keep working in the main window while properties are shown.
        propertiesDialog_.setModal(false);
        propertiesDialog_.setSize(300, 350);
        propertiesDialog_.setTitle(NorvitraNetworkResources.getSString("action.showProperties.dialogTitle"));
        propertiesDialog_.addComponentListener(new ComponentAdapter() {
            @Override
            @SuppressWarnings("synthetic-access") //$NON-NLS-1$
            public void componentHidden(ComponentEvent e) {
                // Keeps the toggle unselected when the dialog is hidden by any means other than
                // this action, such as the window's close button.
                setSelected(false);
            }
        });
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
    	if (isSelected()) {
    	    propertiesDialog_.setVisible(true);
    	}
    	else {
    	    propertiesDialog_.setVisible(false);
    	}
    }
    
    
}
