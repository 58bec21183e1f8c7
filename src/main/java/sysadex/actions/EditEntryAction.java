/*
 * Popup menu action that opens a BesuchDialog on the existing row, and EditEntryListener writes
 * the edited result back. The owner field is package-visible so that listener can reach the panel.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class EditEntryAction extends AbstractAction {
    private DataboxZeile row;
    final VisitPanelMouseListener owner;

    EditEntryAction(VisitPanelMouseListener owner, String name,
	    DataboxZeile row) {
	super(name);
	this.owner = owner;
	this.row = row;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	BesuchDialog editEntry;
	editEntry = new BesuchDialog(owner.panel.controller, new EditEntryListener(this), row);
	editEntry.setVisible(true);
    }
}
