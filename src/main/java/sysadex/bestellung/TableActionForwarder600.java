/*
 * Swing ActionListener that passes each event, with the InvoicePanel given at construction, to the
 * static InvoicePanel.jButtonKundenauswahlActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionForwarder600 implements ActionListener {
    private InvoicePanel form;

    TableActionForwarder600(InvoicePanel panel) {
        this.form = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        InvoicePanel.jButtonKundenauswahlActionPerformed(this.form, event);
    }
}
