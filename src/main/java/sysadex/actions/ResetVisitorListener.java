/*
 * Forwards the button event to the static BesucherJournalPanel.visitorClearButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    ResetVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.visitorClearButtonActionPerformed(panel, event);
    }
}
