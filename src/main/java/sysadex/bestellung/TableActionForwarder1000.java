/*
 * Holds the InvoicePanel given at construction and passes it, with each event unchanged, to the
 * static InvoicePanel.jButtonEinstellungenActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the corresponding handler in InvoicePanel.
 */
final class TableActionForwarder1000 implements ActionListener {
    /**
     * Set once in the constructor and handed to the static handler on every event.
     */
    private InvoicePanel form;

    TableActionForwarder1000(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonEinstellungenActionPerformed(this.form, event);
    }
}
