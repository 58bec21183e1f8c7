/*
 * Stores the six values typed into a SettingsDialog when its apply button is pressed, then
 * notifies the dialog's callback.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyButtonListener implements ActionListener {
	private SettingsDialog settingsDialog;

	ApplyButtonListener(SettingsDialog settingsDialog) {
		this.settingsDialog = settingsDialog;
	}

	public final void actionPerformed(ActionEvent event) {
		SettingsDialog dialog = settingsDialog;

		try {
			// All six fields are parsed before anything is stored. A non-numeric entry such as
			// "12a" in any field throws before the first setEinstellung, so no value is saved and
			// showFehler runs instead.
			int dayCount = Integer.parseInt(dialog.dayCountField.getText());
			int column1Width = Integer.parseInt(dialog.column1Field.getText());
			int column2Width = Integer.parseInt(dialog.column2Field.getText());
			int column3Width = Integer.parseInt(dialog.column3Field.getText());
			int otherColumnsWidth = Integer.parseInt(dialog.otherColumnsField.getText());
			int rowHeight = Integer.parseInt(dialog.rowHeightField.getText());
			// Integer.parseInt accepts any signed int, so values such as 0 or -5 are stored
			// unchanged under the keys the dialog reads back.
			dialog.controller.setEinstellung("tab.res.anz", dayCount);
			dialog.controller.setEinstellung("tab.res.col1", column1Width);
			dialog.controller.setEinstellung("tab.res.col2", column2Width);
			dialog.controller.setEinstellung("tab.res.col3", column3Width);
			dialog.controller.setEinstellung("tab.res.colrest", otherColumnsWidth);
			dialog.controller.setEinstellung("tab.res.colhoch", rowHeight);
			dialog.listener.settingsChanged();
			// The button is disabled only after a successful store. After a failure it stays
			// enabled so the user can correct the field and retry.
			dialog.applyButton.setEnabled(false);
		} catch (Exception e) {
			dialog.controller.showFehler();
		}

	}
}
