/*
 * Forwards the button event to the static BesucherJournalPanel.exportButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VisitorActionListener implements ActionListener {
    private BesucherJournalPanel panel;

    VisitorActionListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
	BesucherJournalPanel.exportButtonActionPerformed(panel, e);
    }
}
