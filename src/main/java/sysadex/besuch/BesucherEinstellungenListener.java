package sysadex.besuch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.besucher.einstellung.BesucherEditPanel;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * Öffnet den Bearbeitungsdialog für einen neuen Besucher.
 * Genutzt beim Menüpunkt Anlegen -> Neuer Besuch -> Neuer Besucher.
 */
final class BesucherEinstellungenListener implements ActionListener {

	private BesuchFrame app;

	BesucherEinstellungenListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// BesucherEditPanel gets null for an empty form. After saving, BesuchRefreshListener opens
		// the new-visit dialog for the saved row.
		DialogEinstellung_Edit dialog = new DialogEinstellung_Edit(app.app,
				new BesucherEditPanel(app.app, null),
				1120,
				0,
				new BesuchRefreshListener(app), null,
				null);
	}

}
