// Stand-in for the outside knowledge-base library, which no registry serves: writes a knowledge
// base's content to a stream, which it leaves open.
package arom.kr.parser;

import arom.kr.model.KnowledgeBase;

import java.io.IOException;
import java.io.OutputStream;

public abstract class KBWriter
{
	public abstract void write(KnowledgeBase kb, OutputStream out) throws IOException;
}
