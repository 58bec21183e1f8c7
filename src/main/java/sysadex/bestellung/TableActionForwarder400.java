/*
 * Swing ActionListener that passes each event, with the InvoicePanel given at construction, to the
 * static InvoicePanel.jButtonJahrgangAuwaehlenActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionForwarder400 implements ActionListener {
    private InvoicePanel form;

    TableActionForwarder400(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonJahrgangAuwaehlenActionPerformed(this.form, event);
    }
}
