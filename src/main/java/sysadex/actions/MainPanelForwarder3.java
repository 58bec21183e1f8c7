/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.newVisitButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder3 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder3(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.newVisitButtonActionPerformed(panel, event);
	}
}
