/*
 * Tests two rules of NetworkModel without any editor. The first rule is which links canConnect
 * allows for the conversion, activation and degradation tools. The second is how removing a
 * complex formation or a complex member removes the complex and its links once it is left with one
 * member. Every test starts from a fresh model and network made in loadTheSchema.
 */
package norvitra.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvitra.network.grapheditor.actions.ActivationTool;
import norvitra.network.grapheditor.actions.ConversionTool;
import norvitra.network.grapheditor.actions.DegradationTool;
import norvitra.network.model.Conversion;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Entity;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Protein;
import norvitra.network.model.RegulatingEntity;

import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NetworkModelTest {

	private NetworkModel model;
	private InteractionNetwork network;

	/**
	 * Runs before every test, so names such as "A" can be reused across tests without clashing
	 * with instances from an earlier test.
	 */
	@BeforeEach
	void loadTheSchema() throws Exception {
		model = new NetworkModel();
		network = model.createInteractionNetwork("net");
	}

	/**
	 * Every entity made here is a Metabolite in the test's network.
	 */
	private RegulatingEntity metabolite(String name) {
		return model.createRegulatingEntity(network, name, Metabolite.class);
	}

	@Test
	void canConnectRefusals() {
		RegulatingEntity a = metabolite("A"), b = metabolite("B");
		RegulatingEntity signal = model.createRegulatingEntity(network, "S", ExternalSignal.class);
		GeneProduct g = model.createGene(network, "g_GENE", "g_CDS", "g", Protein.class,
				new String[] {"P_g"}, true).getGeneProduct();
		Conversion ab = model.createConversion(network, "ab", List.of(a), List.of(b));
		// The product of this degradation is then looked up by the name "A_degraded".
		model.createDegradation(network, a);
		DegradationProduct degraded = model.getDegradationProduct("A_degraded");
		model.createActivation(signal, ab);
		// The tools are built with a null editor and are used here only to tell canConnect which
		// kind of link is asked for.
		Action conversion = new ConversionTool(null), activation = new ActivationTool(null),
				degradation = new DegradationTool(null);

		// Allowed, for contrast with the refusals below.
		assertTrue(model.canConnect(b, a, false, conversion));
		// The same call with true is refused further down, once ab has been made reversible.
		assertTrue(model.canConnect(signal, ab, true, conversion));
		assertTrue(model.canConnect(b, ab, false, activation));
		// A degradation has only one end, so the target is null.
		assertTrue(model.canConnect(b, null, false, degradation));
		// Self link.
		assertFalse(model.canConnect(a, a, false, conversion));
		// Duplicates: a second conversion a -> b, activation, degradation of a.
		assertFalse(model.canConnect(a, b, false, conversion));
		// signal already activates ab through createActivation above, so a second activation is a
		// duplicate.
		assertFalse(model.canConnect(signal, ab, false, activation));
		assertFalse(model.canConnect(a, null, false, degradation));
		// Degradation products, at either end or degraded again.
		assertFalse(model.canConnect(degraded, b, false, conversion));
		assertFalse(model.canConnect(b, degraded, false, conversion));
		assertFalse(model.canConnect(degraded, null, false, degradation));
		// Signals: as a product, into a gene product, into a reversible conversion.
		assertFalse(model.canConnect(b, signal, false, conversion));
		assertFalse(model.canConnect(signal, g, false, conversion));
		// Only the reversible flag of ab changes, so this refusal is caused by reversibility and
		// not by the link itself.
		model.setReversible(ab, true);
		assertFalse(model.canConnect(signal, ab, true, conversion));
	}

	@Test
	void complexWithFewerThanThreeMembersIsRemoved() {
		RegulatingEntity a = metabolite("A"), b = metabolite("B"), c = metabolite("C");
		model.createComplex(network, "ABC", List.of(a, b, c));
		// Removing one of the three formations leaves two members, which is still enough to keep
		// the complex.
		model.removeInstance(model.getComplexFormation("ComplexFormation_ABC_A"), true);
		assertNotNull(model.getComplex("ABC"));
		assertEquals(2, model.getComplex("ABC").IsPartOfComplex().size());
		// Down to one member by a formation...
		model.removeInstance(model.getComplexFormation("ComplexFormation_ABC_B"), true);
		// A single member is left, so the complex goes.
		assertNull(model.getComplex("ABC"));

		// ... or by a member.
		RegulatingEntity x = metabolite("X"), y = metabolite("Y");
		model.createComplex(network, "XY", List.of(x, y));
		// Removing member x leaves y alone in XY.
		model.removeInstance(x, true);
		assertNull(model.getComplex("XY"));

		// Formations and members are separate things: the members a, b, c and y stay, while both
		// complexes and the removed member x are gone.
		assertEquals(Set.of(a, b, c, y), Set.<Entity>copyOf(model.Entitys()));
		// No formation or part-of link outlives its complex.
		assertEquals(List.of(), model.ComplexFormations());
		assertEquals(List.of(), model.IsPartOfComplexs());
	}
}
