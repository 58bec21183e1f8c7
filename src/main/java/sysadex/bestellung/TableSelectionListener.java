/*
 * Re-evaluates InvoicePanel's button states on every selection change, including events sent while
 * the selection is still adjusting.
 */
package sysadex.bestellung;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableSelectionListener implements ListSelectionListener {
    private InvoicePanel form;

    TableSelectionListener(InvoicePanel panel) {
        this.form = panel;
    }

    public final void valueChanged(ListSelectionEvent e) {
        this.form.updateButtonStates();
    }
 }
