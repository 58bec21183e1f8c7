/*
 * Forwards each save button click to EditPanel.saveButtonActionPerformed, which in turn calls
 * save.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditPanelSaveListener implements ActionListener {
    private EditPanel owner;

    EditPanelSaveListener(EditPanel bestellungEditPanel) {
        owner = bestellungEditPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.saveButtonActionPerformed(evt);
    }
}
