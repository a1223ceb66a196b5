package norvitra.network.grapheditor.gui;

import java.util.Map;

/**
 * Network attributes of graph cells, read and written on attribute maps in the way of JGraph's
 * GraphConstants.
 */
public class NetworkGraphConstants {

	/**
	 * Key of the monomer count in a cell's attribute map.
	 */
	private static final String COUNT = "count";

	/**
	 * Returns the monomer count stored in the map, or 1 when none is stored.
	 */
	public static int getCount(Map<?, ?> map) {
		Object count = map.get(COUNT);
		return (count instanceof Integer) ? ((Integer) count).intValue() : 1;
	}

	/**
	 * Stores the monomer count in the map.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void setCount(Map map, int count) {
		map.put(COUNT, Integer.valueOf(count));
	}

}
