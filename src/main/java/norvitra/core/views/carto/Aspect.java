package norvitra.core.views.carto;

/**
 * The drawing aspect of a map element.
 */
public enum Aspect {
	BOX, GENERIC_ARROW, LINE, RIGID_ARROW, TAG
}
