/*
 * Forwards each item-state change, selections and deselections alike, to the owning PaymentPanel's
 * bankdatenComboItemStateChanged handler.
 */
package sysadex.bestellung;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AttachmentItemListener3 implements ItemListener {
    private PaymentPanel owner;

    AttachmentItemListener3(PaymentPanel panel) {
        owner = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        owner.bankdatenComboItemStateChanged(evt);
    }
}
