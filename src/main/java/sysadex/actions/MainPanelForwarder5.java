package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder5 implements ActionListener {
	private TableSettingsPanel panel;

	MainPanelForwarder5(TableSettingsPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		TableSettingsPanel.handleAction7(panel, event);
	}
}
