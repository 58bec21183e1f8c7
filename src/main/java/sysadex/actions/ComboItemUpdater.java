/*
 * Fills the approver combo of a BesuchDialog from a selected row when that row is reported through
 * updateListener.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboItemUpdater implements IListener {
	private BesuchDialog dialog;

	ComboItemUpdater(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void updateListener(Object selected) {
		DataboxZeile zeile = (DataboxZeile) selected;
		String text = zeile.get(6);
		// Column 7 is appended only when it is non-empty. For example, "A" and "B" give "A, B",
		// while "A" and "" give just "A".
		if (!zeile.get(7).isEmpty()) {
			text = text + ", " + zeile.get(7);
		}

		TmUtils.setComboItem(text, dialog.approverCombo);
	}
}
