/*
 * Handles the Neuer Besuch button. It builds a BesuchDialog whose update listener stores the
 * result, fills the visitor fields from the dialog's row, hides the choice dialog and shows the
 * new one.
 */
package sysadex.besuch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.actions.BesuchDialog;

final class NeuerBesuchListener implements ActionListener {

	private NeuerBesuchDialog dialog;

	NeuerBesuchListener(NeuerBesuchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		BesuchDialog dialogBesuch = new BesuchDialog(dialog.app,
				new BesuchUpdateListener(dialog), null);
		dialogBesuch.setVisitorFields(dialog.dto);
		dialog.setVisible(false);
		dialogBesuch.setVisible(true);
	}

}
