package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder2 implements ActionListener {
	private TableSettingsPanel panel;

	MainPanelForwarder2(TableSettingsPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		TableSettingsPanel.handleAction4(panel, event);
	}
}
