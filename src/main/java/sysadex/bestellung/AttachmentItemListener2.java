/*
 * Forwards each item-state change, selections and deselections alike, to the owning PaymentPanel's
 * zahlungsmethodeComboItemStateChanged handler without filtering.
 */
package sysadex.bestellung;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AttachmentItemListener2 implements ItemListener {
    private PaymentPanel owner;
    
    AttachmentItemListener2(PaymentPanel panel) {
        owner = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        owner.zahlungsmethodeComboItemStateChanged(evt);
    }
}
