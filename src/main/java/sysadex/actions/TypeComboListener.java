/*
 * Selects, in the panel's type combo, the item matching column 2 of the row it is notified with.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class TypeComboListener implements IListener {
    private BesucherJournalPanel panel;

    TypeComboListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void updateListener(Object o) {
	DataboxZeile row = (DataboxZeile) o;
	TmUtils.setComboItem(row.get(2), panel.typeCombo);
    }
}
