/*
 * Swing ActionListener that passes each event, with the InvoicePanel given at construction, to the
 * static InvoicePanel.jButtonBearbeitenActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionForwarder800 implements ActionListener {
    private InvoicePanel form;

    TableActionForwarder800(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonBearbeitenActionPerformed(this.form, event);
    }
}
