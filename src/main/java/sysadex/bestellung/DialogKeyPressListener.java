/*
 * Handles key presses only, passing each one to the dialog's positionFieldKeyReleased handler;
 * releases and typed keys are ignored.
 */
package sysadex.bestellung;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyPressListener extends KeyAdapter {
    private InvoiceItemDialog owner;

    DialogKeyPressListener(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        owner.positionFieldKeyReleased(evt);
    }
}
