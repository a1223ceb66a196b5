package norvitra.core.type.annotation;

/**
 * One named card of an Annotation.
 */
public interface AnnotationCard {

	String getName();

	String getContent();
}
