/*
 * Forwards both key presses and key releases from the attached component to the
 * InvoiceItemDialog's matching quantity-field handlers.
 */
package sysadex.bestellung;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyListener1 extends KeyAdapter {
    private InvoiceItemDialog owner;

    DialogKeyListener1(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        owner.quantityFieldKeyPressed(evt);
    }
    @Override
    public final void keyReleased(KeyEvent evt) {
        owner.quantityFieldKeyReleased(evt);
    }
}
