/*
 * Forwards each selection change of EditPanel's tabbed pane to jTabbedPaneStateChanged, whose body
 * is empty.
 */
package sysadex.bestellung;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class EditPanelChangeListener implements ChangeListener {
    private EditPanel owner;

    EditPanelChangeListener(EditPanel bestellungEditPanel) {
        owner = bestellungEditPanel;
    }

    @Override
    public final void stateChanged(ChangeEvent evt) {
        owner.jTabbedPaneStateChanged(evt);
    }
}
