package norvitra.core.type.sequence;

/**
 * A knowledge-base value holding a biological sequence.
 */
public interface Sequence {

	/** The part of this sequence between the two positions. */
	Sequence cut(int from, int to);

	/** The sequence as text. */
	String representation();
}
