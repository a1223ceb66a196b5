// Stand-in for the outside knowledge-base library, which no registry serves: the players of a
// tuple, one object per role name.
package arom.kr.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Link
{
	private final Map<String, AMObject> players_ = new LinkedHashMap<String, AMObject>();

	/**
	 * Pairs roles[i] with players[i].
	 * @throws IllegalArgumentException if the arrays are missing, differ in length or name a role twice.
	 */
	public Link(String[] roles, AMObject[] players)
	{
		if (roles == null || players == null || roles.length != players.length)
			throw new IllegalArgumentException("a link needs one player per role");
		for (int i = 0; i < roles.length; i++)
		{
			if (players_.put(roles[i], players[i]) != null)
				throw new IllegalArgumentException("role " + roles[i] + " given twice");
		}
	}

	/** Player of the role, or null. */
	public Object get(String role)
	{
		return players_.get(role);
	}

	public String toString()
	{
		return players_.toString();
	}
}
