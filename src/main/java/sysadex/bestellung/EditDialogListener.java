/*
 * Receives the result of InvoiceItemDialog after an edit started by TableEditAction. A
 * DataboxZeile result is written into data table 10001 and the invoice table is refreshed with it.
 * The row-count label is updated, the edit panel is marked changed and the totals are recomputed.
 * Any other result shows an error instead.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

final class EditDialogListener implements IListener {
    private TableEditAction action;

    EditDialogListener(TableEditAction action) {
        this.action = action;
    }

    public final void updateListener(Object r) {
        if (r instanceof DataboxZeile) {
            DataboxZeile result = (DataboxZeile) r;
            this.action.form.verwalter.getData().updateTabelle(10001, result);
            TmTabelle.refreshTabelle(this.action.form.tabMod, result, this.action.table);
            if (this.action.label != null) {
                // The label is optional. When present, it shows the table's current row count in
                // square brackets, formatted by TmZahl with the panel's controller.
                this.action.label.setText("[" + TmZahl.getZahlToString(this.action.form.verwalter, this.action.table.getRowCount()) + "]");
            }

            this.action.form.editPanel.feldeGeaendert(2);
            InvoicePanel.updateSummen(this.action.form);
        } else {
            this.action.form.verwalter.showFehler();
        }

    }
 }
