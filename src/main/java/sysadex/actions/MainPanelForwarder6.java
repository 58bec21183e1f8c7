package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder6 implements ActionListener {
	private TableSettingsPanel panel;

	MainPanelForwarder6(TableSettingsPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		TableSettingsPanel.handleAction8(panel, event);
	}
}
