// Stand-in for the outside helix utility library, which no registry serves: reads a typed resource
// file for a ListResourceBundle. The file is a classpath properties file,
// PATH[_locale].properties, whose entries read "key = type value"; each (type, value) goes through
// parseValue, which knows the types "string" and "icon" (an image on the classpath, absolute
// path).
package helix.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class ResourceInterpreter {

	/** The {key, value} rows of the most specific file for the locale. */
	public Object[][] parseContent(String path, Locale locale)
			throws IOException, ResourceInterpreterException {
		ResourceBundle.Control control = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);
		for (Locale candidate : control.getCandidateLocales(path, locale)) {
			String name = control.toBundleName(path, candidate) + ".properties";
			InputStream in = ResourceInterpreter.class.getClassLoader().getResourceAsStream(name);
			if (in != null) {
				Properties entries = new Properties();
				try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					entries.load(reader);
				}
				Object[][] rows = new Object[entries.size()][];
				int i = 0;
				for (String key : entries.stringPropertyNames()) {
					String[] typeAndValue = entries.getProperty(key).trim().split("\\s+", 2);
					if (typeAndValue.length < 2)
						throw new ResourceInterpreterException(name + ": entry " + key + " needs a type and a value");
					rows[i++] = new Object[] {key, parseValue(typeAndValue[0], typeAndValue[1])};
				}
				return rows;
			}
		}
		throw new ResourceInterpreterException("no resource file " + path + " for " + locale);
	}

	protected Object parseValue(String type, String value)
			throws ResourceInterpreterException {
		if (type.equalsIgnoreCase("string"))
			return value;
		if (type.equalsIgnoreCase("icon")) {
			URL image = ResourceInterpreter.class.getResource(value);
			if (image == null)
				throw new ResourceInterpreterException("no image " + value);
			return new ImageIcon(image);
		}
		throw new ResourceInterpreterException("unknown type " + type);
	}
}
