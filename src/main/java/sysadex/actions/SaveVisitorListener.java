/*
 * Forwards the button event to the static BesucherJournalPanel.pdfButtonActionPerformed, passing
 * its panel as the first argument.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveVisitorListener implements ActionListener {
    private BesucherJournalPanel panel;

    SaveVisitorListener(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesucherJournalPanel.pdfButtonActionPerformed(panel, event);
    }
}
