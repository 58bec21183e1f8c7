/*
 * Passes each action event unchanged to statusFinishedActionPerformed on the BesuchDialog given at
 * construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder400 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder400(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.statusFinishedActionPerformed(event);
	}
}
