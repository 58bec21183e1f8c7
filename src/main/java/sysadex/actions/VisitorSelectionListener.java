/*
 * On selection of a visitor row, stores its id as the panel's visit filter and copies columns 5, 6
 * and 7 into the salutation, name and first-name fields.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class VisitorSelectionListener implements IListener {
    private BesucherJournalPanel panel;

    VisitorSelectionListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void updateListener(Object o) {
	DataboxZeile row = (DataboxZeile) o;
	panel.filterVisitId = row.getId();
	panel.salutationField.setText(row.get(5));
	panel.nameField.setText(row.get(6));
	panel.firstNameField.setText(row.get(7));
	// Refresh comes last so it sees the new filter and field values.
	panel.refresh();
    }
}
