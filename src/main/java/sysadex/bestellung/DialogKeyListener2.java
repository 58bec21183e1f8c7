/*
 * Forwards both key presses and key releases from the attached component to the
 * InvoiceItemDialog's matching price-field handlers.
 */
package sysadex.bestellung;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyListener2 extends KeyAdapter {
    private InvoiceItemDialog owner;

    DialogKeyListener2(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        owner.priceFieldKeyPressed(evt);
    }
    @Override
    public final void keyReleased(KeyEvent evt) {
        owner.priceFieldKeyReleased(evt);
    }
}
