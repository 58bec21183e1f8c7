/*
 * Swing ActionListener that passes each event, with the InvoicePanel given at construction, to the
 * static InvoicePanel.jButtonStatusAuswahlActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionForwarder500 implements ActionListener {
    private InvoicePanel form;

    TableActionForwarder500(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonStatusAuswahlActionPerformed(this.form, event);
    }
}
