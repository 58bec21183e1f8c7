/*
 * Forwards every action event, unchanged, to the owning InvoiceItemDialog's
 * selectButtonActionPerformed handler.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener1 implements ActionListener {
    private InvoiceItemDialog owner;

    DialogActionListener1(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.selectButtonActionPerformed(evt);
    }
}
