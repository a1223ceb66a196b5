/*
 * Describes the select-and-move tool by its name, tooltip and icons; invoking the action does
 * nothing by itself.
 */
package norvitra.network.grapheditor.actions;

import norvitra.network.NorvitraNetworkResources;
import norvitra.network.grapheditor.NetworkEditor;

import java.awt.event.ActionEvent;

public class SelectionTool
	extends NetworkEditorAction
{
	
	/**
	 * Constructor.
	 */
	public SelectionTool(NetworkEditor pEditor)
	{
		super(pEditor);
		
		putValue(NAME, "Select");
		putValue(SHORT_DESCRIPTION,
				 "<html>Select and move tool. <br><i>- Use <b>Ctrl</b> for zooming and moving function" +
				 " <br>- Use <b>Shift</b> to add/remove point to edge");
		putValue("BigIcon", NorvitraNetworkResources.getSObject(
				"grapheditor.tool.select.icon"));
		putValue(SMALL_ICON, NorvitraNetworkResources.getSObject(
				"grapheditor.tool.select.icon"));
	}
	
	/**
	 * This body is empty, so invoking the action changes neither the model nor the graph.
	 */
	@Override
	public void actionPerformed(ActionEvent pE)
	{
	}
}
