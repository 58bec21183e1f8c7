/*
 * Bound to F1: selects besuchTab and opens a tab there with a null row, under a wait cursor.
 */
package sysadex.besuch;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NeuerBesucherListener implements ActionListener {

	private BesuchFrame app;

	NeuerBesucherListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		app.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		app.tabs.setSelectedComponent(app.besuchTab);
		app.besuchTab.openTab(null);
		app.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
