/*
 * Copies the text area into column 33 of the dialog's row, notifies the listener with null, then
 * hides the dialog.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoteSaveListener implements ActionListener {
    private NoteDialog dialog;

    NoteSaveListener(NoteDialog dialog) {
	this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
	// Must precede the notification, because NoteListener stores the row as it stands.
	dialog.row.set(33, dialog.noteArea.getText());
	dialog.listener.updateListener(null);
	dialog.setVisible(false);
    }
}
