/*
 * Swing ActionListener that passes each event, with the InvoicePanel given at construction, to the
 * static InvoicePanel.jButtonLoeschenActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionForwarder900 implements ActionListener {
    private InvoicePanel form;

    TableActionForwarder900(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonLoeschenActionPerformed(this.form, event);
    }
}
