/*
 * Hides the note dialog without writing the text back to the row. NoteDialog binds it to the
 * Escape key.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoteCancelListener implements ActionListener {
    private NoteDialog owner;

    NoteCancelListener(NoteDialog owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
	owner.setVisible(false);
    }
}
