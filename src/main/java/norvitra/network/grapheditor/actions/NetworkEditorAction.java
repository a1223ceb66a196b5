package norvitra.network.grapheditor.actions;

import helix.util.ui.HAbstractAction;

import norvitra.network.grapheditor.NetworkEditor;

import java.awt.geom.Point2D;

/**
 * Abstract base class for all user actions in the NetworkEditor.<br>
 * 
 *
 */
public abstract class NetworkEditorAction
	extends HAbstractAction
{
	
	/** The NetworkEditor */
	private NetworkEditor editor;
	
	/**
	 * Constructor.<br>
	 *
	 */
	public NetworkEditorAction(NetworkEditor pEditor)
	{
		editor = pEditor;
	}
	
	/** Get the NetworkEditor.<br>
	 */
	public NetworkEditor getEditor()
	{
		return editor;
	}
	
	/** Get the current mouse point known by the graph's marquee handler.<br>
	 */
	public Point2D getCurrentMousePoint()
	{
		// The point is the last one the marquee handler recorded, in whatever coordinates it
		// keeps.
		return getEditor().getGraph().getMarqueeHandler().getCurrentPoint();
	}
}
