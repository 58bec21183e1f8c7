/*
 * Passes each action event unchanged to visitorAddbuttonActionPerformed on the BesuchDialog given
 * at construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder0 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder0(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.visitorAddbuttonActionPerformed(event);
	}
}
