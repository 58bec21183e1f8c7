/*
 * Forwards every action event from the component it is attached to, unchanged, to the owning
 * PaymentPanel's selectGeldkontoButtonActionPerformed handler.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttachmentActionListener3 implements ActionListener {
    private PaymentPanel owner;

    AttachmentActionListener3(PaymentPanel panel) {
        owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.selectGeldkontoButtonActionPerformed(evt);
    }
}
