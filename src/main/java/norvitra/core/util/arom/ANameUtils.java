package norvitra.core.util.arom;

import arom.kr.model.KnowledgeBase;

import norvitra.network.NetworkModel;
import norvitra.network.model.NorvitraNetworkModel;

/**
 * Names for new knowledge-base objects.
 */
public class ANameUtils {

	/** A name free in the base: the name itself, else name_2, name_3... (NetworkModel's rule). */
	public static String makeUniqueName(KnowledgeBase kb, String name) {
		return new NetworkModel((NorvitraNetworkModel) kb).makeAromUniqueName(name);
	}
}
