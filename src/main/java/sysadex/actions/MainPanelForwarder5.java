/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.refreshButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder5 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder5(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.refreshButtonActionPerformed(panel, event);
	}
}
