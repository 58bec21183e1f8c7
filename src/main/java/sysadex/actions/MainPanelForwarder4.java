/*
 * Forwards each action event, together with the panel given at construction, to
 * BesucherJournalPanel.columnsButtonActionPerformed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelForwarder4 implements ActionListener {
	private BesucherJournalPanel panel;

	MainPanelForwarder4(BesucherJournalPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		BesucherJournalPanel.columnsButtonActionPerformed(panel, event);
	}
}
