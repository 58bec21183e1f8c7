/*
 * Handles key releases only, passing each one to the dialog's taxRateBoxKeyPressed handler;
 * presses and typed keys are ignored.
 */
package sysadex.bestellung;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyReleaseListener extends KeyAdapter {
    private InvoiceItemDialog owner;

    DialogKeyReleaseListener(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        owner.taxRateBoxKeyPressed(evt);
    }
}
