/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.deleteButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder1 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder1(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.deleteButtonActionPerformed(panel, event);
	}
}
