package sysadex.besuch;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wechselt zum Besuchs-Journal und aktualisiert es.
 * Genutzt beim Menüpunkt Anlegen -> Besuche heute.
 */
final class BesucheHeuteListener implements ActionListener {

	private BesuchFrame app;

	BesucheHeuteListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Wait cursor while switching tabs and reloading.
		app.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		app.tabs.setSelectedComponent(app.heuteTab);
		app.heuteTab.showJournal();
		// Unlike BesuchFrame.showHeuteTab, this also reloads the journal.
		app.heuteTab.refresh();
		app.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
