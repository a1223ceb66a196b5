// Stand-in for the outside knowledge-base library, which no registry serves: a reader that makes a
// knowledge base from a schema, or reads content into one; problems go to the TestResult.
package arom.kr.parser;

import arom.kr.model.KnowledgeBase;

import helix.util.TestResult;

import java.io.IOException;
import java.io.InputStream;

public abstract class KBReader
{
	private boolean warnings_ = false;

	/** Whether problems that do not stop the reading are reported (as failures). */
	public void displayWarning(boolean on)
	{
		warnings_ = on;
	}

	/** Makes a knowledge base from the stream; this reader's format may hold none (reported). */
	public KnowledgeBase createKB(InputStream in, TestResult result) throws IOException
	{
		result.addError(getClass().getSimpleName() + " makes no knowledge base");
		return null;
	}

	/** Reads content into the base; this reader's format may hold none (reported). */
	public void readContent(KnowledgeBase kb, InputStream in, TestResult result) throws IOException
	{
		result.addError(getClass().getSimpleName() + " reads no content");
	}

	protected void warn(TestResult result, String message)
	{
		if (warnings_)
			result.addFailure(message);
	}
}
