package sysadex.besuch;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Wird genutzt bei:
 * BesucherEditPanel (Menüpunkt Anlegen -> Neuer Besuch -> Neuer Besucher).
 * Öffnet den NeuerBesuchDialog für die übergebene Zeile.
 */
final class BesuchRefreshListener implements TabellenRefreshListener {

	private BesuchFrame app;

	BesuchRefreshListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void refreshTabelle(DataboxZeile dto) {
		NeuerBesuchDialog neuerBesuchDialog = new NeuerBesuchDialog(app.app, dto, null);
		neuerBesuchDialog.setVisible(true);
	}

}
