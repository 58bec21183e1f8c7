/*
 * Passes each action event unchanged to approverSelectButtonActionPerformed on the BesuchDialog
 * given at construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder500 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder500(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.approverSelectButtonActionPerformed(event);
	}
}
