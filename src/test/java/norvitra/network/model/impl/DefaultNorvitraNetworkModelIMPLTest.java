package norvitra.network.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import arom.AromSetUp;
import arom.kr.model.UnknownValueException;

import helix.util.TestResult;

import norvitra.network.model.Activation;
import norvitra.network.model.CDS;
import norvitra.network.model.Conversion;
import norvitra.network.model.Gene;
import norvitra.network.model.InteractionNetwork;
import norvitra.network.model.NorvitraNetworkModel;
import norvitra.network.model.Protein;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DefaultNorvitraNetworkModelIMPLTest {

	private NorvitraNetworkModel kb;

	@BeforeEach
	void loadTheSchema() throws Exception {
		// As NetworkModel.loadAROMModel does.
		TestResult result = new TestResult();
		kb = (NorvitraNetworkModel) AromSetUp.getAromSystem().getStandardReader().createKB(
				getClass().getResourceAsStream("/norvitra/network/NorvitraNetworkModel.txta"), result);
		assertEquals(List.of(), result.getErrors());
	}

	@Test
	void geneIsJoinedToItsCdsAndProduct() {
		Gene gene = kb.createGene("g");
		CDS cds = kb.createCDS("c");
		Protein protein = kb.createProtein("p");
		kb.createHasCds(cds, gene);
		kb.createHasProduct(protein, gene);

		assertSame(cds, gene.getCDS());
		assertSame(protein, gene.getGeneProduct());
		assertSame(gene, cds.getGene());
		assertSame(gene, kb.getHasCds("c", "g").gene());
		assertSame(protein, kb.getHasProduct(protein, gene).geneProduct());
		assertEquals(1, gene.HasCds().size());
	}

	@Test
	void slotValues() {
		Protein protein = kb.createProtein("p");
		assertThrows(UnknownValueException.class, protein::label);
		assertEquals(1, protein.count());
		protein.label("LacZ");
		assertEquals("LacZ", protein.label());
	}

	@Test
	void entitysHoldsEverySubclass() {
		Protein protein = kb.createProtein("p");
		Gene gene = kb.createGene("g");
		kb.createConversion("r");
		assertEquals(List.of(protein, gene), kb.Entitys());
	}

	@Test
	void deletingAGeneTakesItsTuples() {
		Gene gene = kb.createGene("g");
		CDS cds = kb.createCDS("c");
		kb.createHasCds(cds, gene);
		gene.delete();
		gene.delete();
		assertNull(kb.getGene("g"));
		assertEquals(List.of(), kb.HasCdss());
		assertEquals(List.of(), cds.HasCds());
	}

	@Test
	void recordsGiveBackTheSameNetwork() throws Exception {
		InteractionNetwork network = kb.createInteractionNetwork("n");
		network.label("a #label\\ with\ttab\nand newline");
		Protein protein = kb.createProtein("p 1");
		protein.count(3);
		Conversion conversion = kb.createConversion("r");
		conversion.isReversible(true);
		kb.createHasEntity(network, protein);
		kb.createActivation(protein, conversion);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AromSetUp.getAromSystem().getWriter("records").write(kb, out);
		kb.clearInstances();
		assertEquals(List.of(), kb.Entitys());
		TestResult result = new TestResult();
		AromSetUp.getAromSystem().getReader("records").readContent(kb, new ByteArrayInputStream(out.toByteArray()), result);

		assertEquals(List.of(), result.getErrors());
		InteractionNetwork n = kb.getInteractionNetwork("n");
		Protein p = kb.getProtein("p 1");
		Conversion r = kb.getConversion("r");
		assertEquals("a #label\\ with\ttab\nand newline", n.label());
		assertEquals(3, p.count());
		assertTrue(r.isReversible());
		assertEquals(List.of(p), kb.Entitys());
		assertEquals(List.of(p), List.of(n.HasEntity().get(0).entity()));
		assertEquals(1, kb.HasEntitys().size());
		Activation a = kb.getActivation(p, r);
		assertNotNull(a);
		assertEquals(List.of(a), r.Regulation());
	}
}
