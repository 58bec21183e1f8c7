/*
 * Forwards the button event to the static
 * BesucherJournalPanel.categorySelectButtonActionPerformed, passing its panel as the first
 * argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    ExportVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.categorySelectButtonActionPerformed(panel, event);
    }
}
