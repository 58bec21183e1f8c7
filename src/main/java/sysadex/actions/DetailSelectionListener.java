/*
 * On selection of a row, stores its id as the panel's profile filter and shows column 4 in the
 * designation field. It refreshes last so the refresh sees the new filter.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class DetailSelectionListener implements IListener {
    private BesucherJournalPanel panel;

    DetailSelectionListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void updateListener(Object o) {
	DataboxZeile row = (DataboxZeile) o;
	panel.filterProfilId = row.getId();
	panel.designationField.setText(row.get(4));
	panel.refresh();
    }
}
