/*
 * Opens a NeuerBesuchDialog for the contact, first saving the owning EditPanel if it has unsaved
 * changes. If that save leaves the panel unsaved, for example because validation failed, no dialog
 * opens.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.besuch.NeuerBesuchDialog;

final class OpenSelectionActionListener implements ActionListener {
    final ContactEditPanel contactPanel;


    OpenSelectionActionListener(final ContactEditPanel contactPanel) {
        this.contactPanel = contactPanel;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The contact panel's editPanel must be an EditPanel, or this cast throws
        // ClassCastException.
        final EditPanel editPanel = (EditPanel) this.contactPanel.editPanel;
        if (!editPanel.isSaved()) {
            editPanel.save();
            if (!editPanel.isSaved()) {
                return;
            }
        }
        // Takes the row from the EditPanel after the save, so a record created just now is the one
        // the dialog receives.
        this.contactPanel.dataRow = editPanel.getObj();
        new NeuerBesuchDialog(this.contactPanel.controller, this.contactPanel.dataRow, new ReloadListener(this)).setVisible(true);
    }
}
