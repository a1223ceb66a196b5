/*
 * Checks that NorvitraNetworkResources resolves an icon key to an Icon 16 pixels wide and a label
 * key to its text.
 */
package norvitra.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

class NorvitraNetworkResourcesTest {

	@Test
	void bundleGivesIconsAndStrings() {
		Object icon = NorvitraNetworkResources.getSObject("grapheditor.tool.gene.icon");
		assertTrue(icon instanceof Icon);
		assertEquals(16, ((Icon) icon).getIconWidth());
		assertEquals("Properties", NorvitraNetworkResources.getSString("action.showProperties.label"));
	}
}
