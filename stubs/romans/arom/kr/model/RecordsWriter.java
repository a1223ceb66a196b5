// Stand-in for the outside knowledge-base library, which no registry serves: writes a base's
// content as "records", UTF-8 text, one record a line, fields separated by tabs:
//   records	1                                     first line
//   object	<class>	<name>	{<slot>	<value>}       every object with its stored values
//   tuple	<association>	{<role>	<player name>}   every tuple, after all objects
//   end                                           last line
// In a field, '\' is written "\\", a tab "\t", a line feed "\n" and a carriage return "\r".
package romans.arom.kr.model;

import arom.kr.model.AMInstance;
import arom.kr.model.KnowledgeBase;
import arom.kr.parser.KBWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecordsWriter extends KBWriter
{
	static final String MAGIC = "records\t1\n";

	public RecordsWriter()
	{
	}

	/** Writes the content of an RKnowledgeBase; the stream is flushed, not closed. */
	public void write(KnowledgeBase kb, OutputStream out) throws IOException
	{
		RKnowledgeBase base = (RKnowledgeBase) kb;
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		w.write(MAGIC);
		for (Iterator it = base.objects(); it.hasNext();)
		{
			RAMObject o = (RAMObject) it.next();
			List<String> fields = new ArrayList<String>();
			fields.add("object");
			fields.add(o.isA().getName());
			fields.add(o.getName());
			for (RVariable v : o.isA().allVariables())
			{
				Object value = o.storedValue(v);
				if (value != null)
				{
					fields.add(v.getName());
					fields.add(value.toString());
				}
			}
			writeRecord(w, fields);
		}
		for (RAMClass c : base.allClasses())
		{
			if (!(c instanceof RAMAssociation))
				continue;
			for (AMInstance t : c.ownInstances())
			{
				List<String> fields = new ArrayList<String>();
				fields.add("tuple");
				fields.add(c.getName());
				for (Map.Entry<String, Object> e : ((RAMTuple) t).getRolesMap().entrySet())
				{
					fields.add(e.getKey());
					fields.add(((RAMObject) e.getValue()).getName());
				}
				writeRecord(w, fields);
			}
		}
		w.write("end\n");
		w.flush();
	}

	private static void writeRecord(Writer w, List<String> fields) throws IOException
	{
		for (int i = 0; i < fields.size(); i++)
		{
			if (i > 0)
				w.write('\t');
			w.write(fields.get(i).replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
		}
		w.write('\n');
	}
}
