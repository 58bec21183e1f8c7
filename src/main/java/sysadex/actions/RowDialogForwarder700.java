/*
 * Passes each action event unchanged to saveButtonActionPerformed on the BesuchDialog given at
 * construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder700 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder700(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.saveButtonActionPerformed(event);
	}
}
