/*
 * Bound to Escape by NeuerBesuchDialog. It only hides the dialog and does not dispose it.
 */
package sysadex.besuch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeCloseListener implements ActionListener {

	private NeuerBesuchDialog dialog;

	EscapeCloseListener(NeuerBesuchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
