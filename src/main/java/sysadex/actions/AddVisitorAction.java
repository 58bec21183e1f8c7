/*
 * Opens a BesuchDialog for a new visit when its button fires. The dialog reports its result to
 * AddVisitorListener, which stores it.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddVisitorAction implements ActionListener {
    final BesucherJournalPanel panel;

    AddVisitorAction(BesucherJournalPanel panel) {
	this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
	BesuchDialog addEntry;
	// Passes null where EditEntryAction passes the row being edited.
	addEntry = new BesuchDialog(panel.controller, new AddVisitorListener(this), null);
	addEntry.setVisible(true);
    }
}
