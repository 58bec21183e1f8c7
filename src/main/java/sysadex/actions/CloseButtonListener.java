/*
 * Hides the settings dialog when its close button fires, without disposing it, so the same
 * instance can be shown again.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener {
	private SettingsDialog settingsDialog;

	CloseButtonListener(SettingsDialog settingsDialog) {
		this.settingsDialog = settingsDialog;
	}

	public final void actionPerformed(ActionEvent event) {
		settingsDialog.setVisible(false);
	}
}
