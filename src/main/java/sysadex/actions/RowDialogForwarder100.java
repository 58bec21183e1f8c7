/*
 * Passes each action event unchanged to visitorSelectbuttonActionPerformed on the BesuchDialog
 * given at construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder100 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder100(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.visitorSelectbuttonActionPerformed(event);
	}
}
