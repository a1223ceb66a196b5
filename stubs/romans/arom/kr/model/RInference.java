// Stand-in for the outside knowledge-base library, which no registry serves: how a missing value of
// a variable is inferred; the schemas this stand-in reads give default values only.
package romans.arom.kr.model;

import arom.kr.model.Attachment;
import arom.kr.model.DefaultValue;

public class RInference
{
	private final DefaultValue defaultValue_;

	RInference(DefaultValue defaultValue)
	{
		defaultValue_ = defaultValue;
	}

	public DefaultValue getDefaultValue()
	{
		return defaultValue_;
	}

	/** Always null: the schemas this stand-in reads declare no attachments. */
	public Attachment getAttachment()
	{
		return null;
	}
}
