/*
 * Casts the notified object to a row and asks the visit panel to open its visit dialog for that
 * row.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowUpdateListener implements IListener {
    private VisitPanelMouseListener owner;

    RowUpdateListener(VisitPanelMouseListener owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	DataboxZeile row = (DataboxZeile) o;
	owner.panel.openVisitDialog(row);
    }
}
