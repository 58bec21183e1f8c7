/*
 * Handles the time button. It hides the dialog, stores its row as the controller's current row and
 * shows the journal tab, with wait cursors on both controller and dialog. Both casts require a
 * BesuController and a BesuchFrame.
 */
package sysadex.besuch;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.BesuController;

final class ZeitpunktListener implements ActionListener {

	private NeuerBesuchDialog dialog;

	ZeitpunktListener(NeuerBesuchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.app.setCursorWait();
		dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		dialog.setVisible(false);
		((BesuController) dialog.app).setCurrentRow(dialog.dto);
		((BesuchFrame) dialog.app.getGui()).showHeuteTab();
		dialog.app.setCursorDefault();
		dialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
