/*
 * Hides the booking dialog when its button fires. It only calls setVisible(false) and does not
 * dispose the dialog.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener {
    private BookingDialog dialog;

    DialogCloseListener(BookingDialog dialog) {
	this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	dialog.setVisible(false);
    }
}
