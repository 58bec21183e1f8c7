package sysadex.besuch;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Wird genutzt bei:
 * BesucherDetailPanel (Menüpunkt Anlegen -> Neuer Besuch -> Besucher auswählen).
 * Öffnet den NeuerBesuchDialog für die übergebene Zeile.
 */
final class BesuchDialogListener implements IListener {

	private BesuchFrame app;

	BesuchDialogListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void updateListener(Object param) {
		// The parameter must be a DataboxZeile, otherwise the cast throws. No callback is passed,
		// so nothing is notified afterwards.
		DataboxZeile dto = (DataboxZeile) param;
		NeuerBesuchDialog neuerBesuchDialog = new NeuerBesuchDialog(app.app, dto, null);
		neuerBesuchDialog.setVisible(true);
	}

}
