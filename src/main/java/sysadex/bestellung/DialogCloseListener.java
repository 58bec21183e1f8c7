/*
 * Reacts to any action by hiding the InvoiceItemDialog with setVisible(false); the dialog is
 * hidden, not disposed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener {
    private InvoiceItemDialog owner;

    DialogCloseListener(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.setVisible(false);
    }
}
