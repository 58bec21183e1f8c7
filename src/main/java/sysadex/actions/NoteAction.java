/*
 * Popup menu action that opens a modal NoteDialog on the row. Its fields are package-visible
 * because NoteListener reads row and owner to store the edited note.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class NoteAction extends AbstractAction {
    final DataboxZeile row;
    final VisitPanelMouseListener owner;

    NoteAction(VisitPanelMouseListener owner, String name, DataboxZeile row) {
	super(name);
	this.owner = owner;
	this.row = row;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	NoteDialog noteDialog;
	noteDialog = new NoteDialog(owner.panel.controller, new NoteListener(
		this));
	// Must come before setVisible, because the dialog is modal and setVisible(true) blocks until
	// it is hidden.
	noteDialog.setRow(row);
	noteDialog.setVisible(true);
    }
}
