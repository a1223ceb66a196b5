// Stand-in for the outside knowledge-base library, which no registry serves: formats the library's
// messages from a key and arguments.
package romans.arom.kr.model;

import java.text.MessageFormat;

public class MessageMgr
{
	MessageMgr()
	{
	}

	/** The bundle is not used: this stand-in knows one message, other keys give the key and arguments. */
	public String getFormatedString(String bundle, String key, Object[] args)
	{
		if (key.equals("INVALID_INFERRED_SLOT_VALUE"))
			return MessageFormat.format("The value inferred for slot {0} of {1} is invalid", args);
		return key + java.util.Arrays.toString(args);
	}
}
