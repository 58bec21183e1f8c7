/*
 * Forwards the button event to the static BesucherJournalPanel.filterClearButtonActionPerformed,
 * passing its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    SearchVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.filterClearButtonActionPerformed(panel, event);
    }
}
