package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder1 implements ActionListener {
	private TableSettingsPanel panel;

	MainPanelForwarder1(TableSettingsPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		TableSettingsPanel.handleAction3(panel, event);
	}
}
