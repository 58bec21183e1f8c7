/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.organisationSelectButtonActionPerformed on the static panel method.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder6 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder6(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.organisationSelectButtonActionPerformed(panel, event);
	}
}
