/*
 * Passes each action event unchanged to statusStartedActionPerformed on the BesuchDialog given at
 * construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDialogForwarder300 implements ActionListener {
	private BesuchDialog dialog;

	RowDialogForwarder300(BesuchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.statusStartedActionPerformed(event);
	}
}
