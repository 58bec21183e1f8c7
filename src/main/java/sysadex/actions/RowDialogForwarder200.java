/*
 * Passes each action event unchanged to employeeSelectButtonActionPerformed on the BesuchDialog
 * given at construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder200 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder200(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.employeeSelectButtonActionPerformed(event);
	}
}
