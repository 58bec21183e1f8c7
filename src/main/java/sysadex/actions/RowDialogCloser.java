/*
 * Hides the BesuchDialog given at construction when its action fires, without disposing it.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogCloser implements ActionListener {
	private BesuchDialog dialog;

	RowDialogCloser(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.setVisible(false);
	}
}
