/*
 * Forwards every action event, unchanged, to the owning InvoiceItemDialog's
 * cancelButtonActionPerformed handler.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener2 implements ActionListener {
    private InvoiceItemDialog owner;

    DialogActionListener2(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.cancelButtonActionPerformed(evt);
    }
}
