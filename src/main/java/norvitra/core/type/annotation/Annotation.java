package norvitra.core.type.annotation;

/**
 * A knowledge-base value made of annotation cards.
 */
public interface Annotation {

	int countCards();

	AnnotationCard getCard(int index);
}
