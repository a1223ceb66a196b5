// Stand-in for the outside knowledge-base library, which no registry serves: reads the "records"
// that RecordsWriter writes back into a base, making each object and tuple as the Java class of
// its class or association. A faulty record is reported in the TestResult and skipped; a value
// for a slot the class lacks is skipped with a warning. Reading stops after the "end" record.
package romans.arom.kr.model;

import arom.kr.model.EntityCreationException;
import arom.kr.model.KnowledgeBase;
import arom.kr.parser.KBReader;

import helix.util.TestResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RecordsReader extends KBReader
{
	public RecordsReader()
	{
	}

	public void readContent(KnowledgeBase kb, InputStream in, TestResult result) throws IOException
	{
		if (!(kb instanceof RKnowledgeBase))
		{
			result.addError("records are read into a base of this system only");
			return;
		}
		byte[] magic = RecordsWriter.MAGIC.getBytes(StandardCharsets.UTF_8);
		if (!Arrays.equals(in.readNBytes(magic.length), magic))
		{
			result.addError("not a records stream");
			return;
		}
		RKnowledgeBase base = (RKnowledgeBase) kb;
		int number = 1;
		for (String line = readLine(in); line != null; line = readLine(in))
		{
			number++;
			if (line.equals("end"))
				return;
			try
			{
				List<String> f = fields(line);
				if (f.get(0).equals("object") && f.size() >= 3 && f.size() % 2 == 1)
					readObject(base, f, result, number);
				else if (f.get(0).equals("tuple") && f.size() >= 2 && f.size() % 2 == 0)
					readTuple(base, f);
				else
					throw new IllegalArgumentException("not a record");
			}
			catch (IllegalArgumentException | EntityCreationException | ReflectiveOperationException ex)
			{
				result.addError("records line " + number + ": " + ex.getMessage());
			}
		}
		result.addError("records stream ends before its end record");
	}

	private void readObject(RKnowledgeBase kb, List<String> f, TestResult result, int number)
			throws ReflectiveOperationException
	{
		RAMClass c = (RAMClass) kb.lookupClass(f.get(1));
		check(c != null && !(c instanceof RAMAssociation), "no class " + f.get(1));
		check(kb.lookupObject(f.get(2)) == null, f.get(2) + " already in the base");
		InstanceValues values = new InstanceValues();
		for (int i = 3; i < f.size(); i += 2)
		{
			RVariable v = c.lookupVariable(f.get(i));
			if (v == null)
			{
				warn(result, "records line " + number + ": " + c.getName() + " has no slot " + f.get(i) + ", value skipped");
				continue;
			}
			RType t = v.getVariableDescriptionFor(c).getType();
			values.put(SlotValuesMgr.getValuesCategoryFor(t.getCType()), v.getIndex(), t.getCType().parse(f.get(i + 1)));
		}
		c.register((RAMObject) make(c, String.class, RAMClass.class, InstanceValues.class, f.get(2), c, values));
	}

	private static void readTuple(RKnowledgeBase kb, List<String> f) throws ReflectiveOperationException
	{
		RAMAssociation a = (RAMAssociation) kb.lookupAssociation(f.get(1));
		check(a != null, "no association " + f.get(1));
		HashMap<String, Object> roles = new HashMap<String, Object>();
		for (int i = 2; i < f.size(); i += 2)
			roles.put(f.get(i), kb.lookupObject(f.get(i + 1)));
		List<RRole> all = a.allRoles();
		check(roles.size() == all.size(), "a " + a.getName() + " has " + all.size() + " roles");
		a.checkPlayers(roles::get);
		a.register((RAMTuple) make(a, RAMAssociation.class, InstanceValues.class, HashMap.class, a,
				new InstanceValues(), roles));
	}

	/** An instance of the class's Java class, made through the constructor of those three parameters. */
	private static Object make(RAMClass c, Class<?> p1, Class<?> p2, Class<?> p3, Object a1, Object a2, Object a3)
			throws ReflectiveOperationException
	{
		try
		{
			return c.getJavaClass().getConstructor(p1, p2, p3).newInstance(a1, a2, a3);
		}
		catch (InvocationTargetException ex)
		{
			throw new IllegalArgumentException("cannot make a " + c.getName() + ": " + ex.getCause());
		}
	}

	/** The next line, read byte by byte so that nothing after the records is consumed; null at the end. */
	private static String readLine(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int b = in.read();
		if (b < 0)
			return null;
		for (; b >= 0 && b != '\n'; b = in.read())
			bytes.write(b);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The unescaped tab-separated fields of a line. */
	private static List<String> fields(String line)
	{
		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		for (int i = 0; i < line.length(); i++)
		{
			char ch = line.charAt(i);
			if (ch == '\t')
			{
				fields.add(field.toString());
				field.setLength(0);
			}
			else if (ch != '\\')
				field.append(ch);
			else
			{
				char next = ++i < line.length() ? line.charAt(i) : ' ';
				int k = "\\tnr".indexOf(next);
				check(k >= 0, "bad escape in a field");
				field.append("\\\t\n\r".charAt(k));
			}
		}
		fields.add(field.toString());
		return fields;
	}

	private static void check(boolean ok, String message)
	{
		if (!ok)
			throw new IllegalArgumentException(message);
	}
}
