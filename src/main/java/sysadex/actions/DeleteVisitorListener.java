/*
 * Forwards the button event to the static
 * BesucherJournalPanel.organisationClearButtonActionPerformed, passing its panel as the first
 * argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    DeleteVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.organisationClearButtonActionPerformed(panel, event);
    }
}
