/*
 * Passes each action event unchanged to cancelButtonActionPerformed on the BesuchDialog given at
 * construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder600 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder600(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.cancelButtonActionPerformed(event);
	}
}
