// Stand-in for the outside knowledge-base library, which no registry serves: hands out the
// readers and writers by format name: "standard" reads a schema and makes the base, "records"
// reads and writes a base's content.
package arom;

import arom.kr.parser.KBReader;
import arom.kr.parser.KBWriter;

import java.util.Arrays;
import java.util.List;

import romans.arom.kr.model.RecordsReader;
import romans.arom.kr.model.RecordsWriter;
import romans.arom.kr.model.StandardReader;

public class AromSystem
{
	AromSystem()
	{
	}

	public List<String> getReaderNames()
	{
		return Arrays.asList("standard", "records");
	}

	/** A new reader of schemas. */
	public KBReader getStandardReader()
	{
		return new StandardReader();
	}

	/** A new reader of that format. @throws IllegalArgumentException for an unknown format. */
	public KBReader getReader(String format)
	{
		if (format.equals("standard"))
			return new StandardReader();
		if (format.equals("records"))
			return new RecordsReader();
		throw new IllegalArgumentException("no reader for " + format);
	}

	/** A writer of that format. @throws IllegalArgumentException for an unknown format. */
	public KBWriter getWriter(String format)
	{
		if (format.equals("records"))
			return new RecordsWriter();
		throw new IllegalArgumentException("no writer for " + format);
	}
}
