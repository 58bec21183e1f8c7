/*
 * Forwards every action event, unchanged, to the owning InvoiceItemDialog's
 * saveButtonActionPerformed handler.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener3 implements ActionListener {
    private InvoiceItemDialog owner;

    DialogActionListener3(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.saveButtonActionPerformed(evt);
    }
}
