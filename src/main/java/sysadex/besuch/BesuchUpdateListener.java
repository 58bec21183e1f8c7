/*
 * Update listener for BesuchDialog. It adds the received row to table 1111, redraws the main
 * frame's journal, then calls the dialog's listener with null if one was set.
 */
package sysadex.besuch;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class BesuchUpdateListener implements IListener {

	private NeuerBesuchDialog dialog;

	BesuchUpdateListener(NeuerBesuchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void updateListener(Object dto) {
		dto = (DataboxZeile) dto;
		dialog.app.getData().add(1111, (DataboxZeile) dto);
		((BesuchFrame) dialog.app.getGui()).refreshHeute();
		if (dialog.actionListener != null) {
			dialog.actionListener.updateListener(null);
		}
	}
}
