/*
 * Passes each row handed to refreshTabelle directly to the dialog's setVisitorFields.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class TableRefreshListener implements TabellenRefreshListener {
	private BesuchDialog dialog;

	TableRefreshListener(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void refreshTabelle(DataboxZeile zeile) {
		dialog.setVisitorFields(zeile);
	}
}
