/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.printButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder0 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder0(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.printButtonActionPerformed(panel, event);
	}
}
