package norvitra.core.views.fwk.model;

/**
 * Base type for a view with a synchronised selection.
 */
public abstract class AbstractSynchroGVComp implements SynchroGVComponent {
}
