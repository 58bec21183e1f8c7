/*
 * Casts the selected object to a DataboxZeile and passes it to the dialog's setVisitorFields; any
 * other type throws ClassCastException.
 */
package sysadex.actions;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowDialogAddListener implements IListener {
	private BesuchDialog dialog;

	RowDialogAddListener(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void updateListener(Object selected) {
		DataboxZeile row = (DataboxZeile) selected;
		dialog.setVisitorFields(row);
	}
}
