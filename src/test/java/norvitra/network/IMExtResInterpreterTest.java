/*
 * Parses a test resource bundle with IMExtResInterpreter into rows pairing a key with an Aspect,
 * then checks one named aspect and the BOX fallback.
 */
package norvitra.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvitra.core.views.carto.Aspect;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IMExtResInterpreterTest {

	@Test
	void readsAspectsAndFallsBackToBox() throws Exception {
		Map<Object, Object> entries = new HashMap<Object, Object>();
		for (Object[] row : new IMExtResInterpreter().parseContent("norvitra/network/AspectTestBundle", Locale.ROOT)) {
			entries.put(row[0], row[1]);
		}
		assertEquals(Aspect.RIGID_ARROW, entries.get("arrow"));
		// The entry keyed unknown must come back as BOX.
		assertEquals(Aspect.BOX, entries.get("unknown"));
	}
}
