// Stand-in for the outside knowledge-base library, which no registry serves: reads a schema and
// makes the knowledge base it describes. One declaration a line, '#' starts a comment line:
//   base <name> as <java class>                          (first; the base is made as that class)
//   class <name> [extends <class>] as <java class>
//   slot <name> string|long|boolean [default <value>]    (a slot of the class above)
//   association <name> [extends <association>] as <java class>
//   role <name> <class>                                  (a role of the association above)
// A faulty line is reported in the TestResult and skipped.
package romans.arom.kr.model;

import arom.kr.model.DefaultValue;
import arom.kr.model.KnowledgeBase;
import arom.kr.model.Link;
import arom.kr.model.type.CType;
import arom.kr.parser.KBReader;

import helix.util.TestResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class StandardReader extends KBReader
{
	public StandardReader()
	{
	}

	/** @throws IOException if there is no stream to read. */
	public KnowledgeBase createKB(InputStream in, TestResult result) throws IOException
	{
		if (in == null)
			throw new IOException("no schema to read");
		BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		RKnowledgeBase kb = null;
		RAMClass current = null;
		int number = 0;
		for (String line = lines.readLine(); line != null; line = lines.readLine())
		{
			number++;
			String text = line.trim();
			if (text.isEmpty() || text.startsWith("#"))
				continue;
			// A default value keeps its inner spaces.
			String[] w = text.split("\\s+", text.startsWith("slot") ? 5 : -1);
			try
			{
				if (kb == null && !w[0].equals("base"))
				{
					result.addError("schema line " + number + ": the base must be declared first");
					kb = new RKnowledgeBase("unnamed");
				}
				switch (w[0])
				{
					case "base":
						check(kb == null && w.length == 4 && w[2].equals("as"), "base <name> as <java class>");
						kb = (RKnowledgeBase) javaClass(w[3], RKnowledgeBase.class, new Class<?>[] { String.class })
								.getConstructor(String.class).newInstance(w[1]);
						break;
					case "class":
					case "association":
						// Slots and roles after a faulty class line belong to no class.
						current = null;
						current = declareClass(kb, w);
						break;
					case "slot":
						check(current != null && !(current instanceof RAMAssociation), "a slot belongs to a class");
						declareSlot(kb, current, w);
						break;
					case "role":
						check(current instanceof RAMAssociation && w.length == 3, "role <name> <class>, in an association");
						declareRole(kb, (RAMAssociation) current, w[1], w[2]);
						break;
					default:
						check(false, "unknown declaration " + w[0]);
				}
			}
			catch (IllegalArgumentException | ReflectiveOperationException ex)
			{
				result.addError("schema line " + number + ": " + ex.getMessage());
			}
		}
		if (kb == null)
		{
			result.addError("the schema declares no base");
			return null;
		}
		for (RAMClass c : kb.allClasses())
		{
			if (c instanceof RAMAssociation && ((RAMAssociation) c).allRoles().size() < 2)
				result.addError("association " + c.getName() + " has fewer than two roles");
		}
		return kb;
	}

	/** class|association <name> [extends <super>] as <java class> */
	private static RAMClass declareClass(RKnowledgeBase kb, String[] w)
	{
		boolean assoc = w[0].equals("association");
		boolean sub = w.length == 6 && w[2].equals("extends");
		check((w.length == 4 || sub) && w[w.length - 2].equals("as"), w[0] + " <name> [extends <super>] as <java class>");
		check(kb.lookupClass(w[1]) == null, w[1] + " declared twice");
		RAMClass sup = sub ? (RAMClass) kb.lookupClass(w[3]) : null;
		check(!sub || sup != null && (sup instanceof RAMAssociation) == assoc, "no " + w[0] + " " + w[3]);
		String java = w[w.length - 1];
		RAMClass c;
		if (assoc)
			c = new RAMAssociation(kb, w[1], (RAMAssociation) sup, javaClass(java, RAMTuple.class,
					new Class<?>[] { RAMAssociation.class, Link.class },
					new Class<?>[] { RAMAssociation.class, InstanceValues.class, HashMap.class }));
		else
			c = new RAMClass(kb, w[1], sup, javaClass(java, RAMObject.class,
					new Class<?>[] { String.class, RAMClass.class },
					new Class<?>[] { String.class, RAMClass.class, InstanceValues.class }));
		kb.addClass(c);
		return c;
	}

	/** slot <name> <type> [default <value>] */
	private static void declareSlot(RKnowledgeBase kb, RAMClass owner, String[] w)
	{
		check(w.length == 3 || w.length == 5 && w[3].equals("default"), "slot <name> string|long|boolean [default <value>]");
		check(owner.lookupVariable(w[1]) == null, "slot " + w[1] + " declared twice");
		CType type = CType.forName(w[2]);
		check(type != null, "no type " + w[2]);
		RInference inference = w.length == 5 ? new RInference(new DefaultValue(type.parse(w[4]))) : null;
		owner.addVariable(new RVariable(w[1], kb.nextVariableIndex(), new RVariableDescriptor(new RType(type), inference)));
	}

	/** role <name> <class>; a sub-association may narrow an inherited role to a subclass. */
	private static void declareRole(RKnowledgeBase kb, RAMAssociation owner, String name, String rangeName)
	{
		RAMClass range = (RAMClass) kb.lookupClass(rangeName);
		check(range != null && !(range instanceof RAMAssociation), "no class " + rangeName);
		RAMAssociation sup = (RAMAssociation) owner.getSuperClass();
		RRole inherited = sup == null ? null : (RRole) sup.lookupRole(name);
		check(owner.lookupRole(name) == inherited, "role " + name + " declared twice");
		check(inherited == null || range == inherited.getRange() || range.isSpecializationOf(inherited.getRange()),
				"role " + name + " may only narrow " + (inherited == null ? "" : inherited.getRange().getName()));
		owner.addRole(new RRole(name, range));
	}

	/** The named Java class, checked to extend base and to have public constructors of those parameters. */
	private static Class<?> javaClass(String name, Class<?> base, Class<?>[]... constructors)
	{
		try
		{
			Class<?> c = Class.forName(name);
			check(base.isAssignableFrom(c), name + " is no " + base.getSimpleName());
			for (Class<?>[] parameters : constructors)
				c.getConstructor(parameters);
			return c;
		}
		catch (ClassNotFoundException ex)
		{
			throw new IllegalArgumentException("no Java class " + name);
		}
		catch (NoSuchMethodException ex)
		{
			throw new IllegalArgumentException(name + " lacks the public constructor " + ex.getMessage());
		}
	}

	private static void check(boolean ok, String message)
	{
		if (!ok)
			throw new IllegalArgumentException(message);
	}
}
