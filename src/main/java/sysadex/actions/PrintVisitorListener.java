/*
 * Forwards the button event to the static BesucherJournalPanel.roleSelectButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    PrintVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.roleSelectButtonActionPerformed(panel, event);
    }
}
