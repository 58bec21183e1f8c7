/*
 * Selects, in the panel's category combo, the item matching column 2 of the row it is notified
 * with.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class CategoryComboListener implements IListener {
    private BesucherJournalPanel panel;

    CategoryComboListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void updateListener(Object o) {
	// A null argument passes the cast but fails at row.get.
	DataboxZeile row = (DataboxZeile) o;
	TmUtils.setComboItem(row.get(2), panel.categoryCombo);
    }
}
