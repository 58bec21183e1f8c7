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
            this.action.form.controller.getData().updateTabelle(10001, result);
            TmTabelle.refreshTabelle(this.action.form.tableModel, result, this.action.table);
            if (this.action.label != null) {
                this.action.label.setText("[" + TmZahl.getZahlToString(this.action.form.controller, this.action.table.getRowCount()) + "]");
            }

            this.action.form.editPanel.feldeGeaendert(2);
            InvoicePanel.access$1700(this.action.form);
        } else {
            this.action.form.controller.showFehler();
        }

    }
 }
