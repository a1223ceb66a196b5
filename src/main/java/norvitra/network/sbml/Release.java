/*
 * Lists the four supported SBML Level 2 releases, each with its level, version and XML namespace.
 * toString gives a readable label, such as "SBML Level 2 Version 3".
 */
package norvitra.network.sbml;

/**
 * An enumeration of the supported SBML releases.
 */
public enum Release {

	SBML_LEVEL2_VERSION1(2, 1, "http://www.sbml.org/sbml/level2"), SBML_LEVEL2_VERSION2(
			2, 2, "http://www.sbml.org/sbml/level2/version2"), SBML_LEVEL2_VERSION3(
			2, 3, "http://www.sbml.org/sbml/level2/version3"), SBML_LEVEL2_VERSION4(
			2, 4, "http://www.sbml.org/sbml/level2/version4");

	/**
	 * Together with MAX_VERSION, bounds the version numbers of the constants above, which run from
	 * 1 to 4.
	 */
	public static final int MIN_VERSION = 1;

	public static final int MAX_VERSION = 4;

	private final int level;

	private final int version;

	private final String namespace;

	private Release(final int level, final int version,
			final String namespace) {
		this.level = level;
		this.version = version;
		this.namespace = namespace;
	}

	public int getLevel() {
		return this.level;
	}

	public int getVersion() {
		return this.version;
	}

	public String getNamespace() {
		return this.namespace;
	}

	@Override
	public String toString() {
		return "SBML Level " + this.level + " Version " + this.version;
	}

}
