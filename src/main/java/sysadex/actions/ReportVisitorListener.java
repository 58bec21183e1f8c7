/*
 * Forwards the button event to the static BesucherJournalPanel.visitorSelectButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    ReportVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.visitorSelectButtonActionPerformed(panel, event);
    }
}
