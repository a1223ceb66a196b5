// Stand-in for the outside helix utility library, which no registry serves: the base of the
// editor's Swing actions, a plain AbstractAction.
package helix.util.ui;

import javax.swing.AbstractAction;

public abstract class HAbstractAction extends AbstractAction {
}
