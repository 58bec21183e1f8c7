/*
 * Forwards the button event to the static BesucherJournalPanel.typeSelectButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    FilterVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.typeSelectButtonActionPerformed(panel, event);
    }
}
