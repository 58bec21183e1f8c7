/*
 * Forwards the button event to the static BookingDialog.handleEvent, together with the dialog it
 * was built for.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EntryDialogActionListener implements ActionListener {
    private BookingDialog dialog;

    EntryDialogActionListener(BookingDialog dialog) {
	this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	BookingDialog.handleEvent(dialog, actionEvent);
    }
}
