/*
 * Forwards every action event from the component it is attached to, unchanged, to the owning
 * PaymentPanel's bezahltRadioActionPerformed handler.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttachmentActionListener1 implements ActionListener {
    private PaymentPanel owner;

    AttachmentActionListener1(PaymentPanel panel) {
        owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.bezahltRadioActionPerformed(evt);
    }
}
