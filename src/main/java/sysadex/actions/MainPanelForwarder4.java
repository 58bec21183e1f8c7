package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder4 implements ActionListener {
	private TableSettingsPanel panel;

	MainPanelForwarder4(TableSettingsPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		TableSettingsPanel.handleAction6(panel, event);
	}
}
