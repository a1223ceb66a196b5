/*
 * Checks, on a knowledge base loaded from the network schema, that a free name is returned
 * unchanged and that a taken name gets the lowest free suffix, starting at _2.
 */
package norvitra.core.util.arom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import arom.AromSetUp;
import helix.util.TestResult;

import norvitra.network.NetworkModel;
import norvitra.network.model.NorvitraNetworkModel;

import org.junit.jupiter.api.Test;

class ANameUtilsTest {

	@Test
	void nameAlreadyInTheBaseGetsASuffix() throws Exception {
		// Built as NetworkModel.loadAROMModel does: the schema reader gives a DefaultNorvitraNetworkModelIMPL.
		NorvitraNetworkModel kb = (NorvitraNetworkModel) AromSetUp.getAromSystem().getStandardReader().createKB(
				NetworkModel.class.getResourceAsStream("/norvitra/network/NorvitraNetworkModel.txta"), new TestResult());
		kb.createProtein("Foo");
		assertEquals("Bar", ANameUtils.makeUniqueName(kb, "Bar"));
		assertEquals("Foo_2", ANameUtils.makeUniqueName(kb, "Foo"));
		// Once Foo_2 is also taken, the next free suffix is 3.
		kb.createProtein("Foo_2");
		assertEquals("Foo_3", ANameUtils.makeUniqueName(kb, "Foo"));
	}
}
