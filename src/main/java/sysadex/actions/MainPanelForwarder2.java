/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.editButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder2 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder2(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.editButtonActionPerformed(panel, event);
	}
}
