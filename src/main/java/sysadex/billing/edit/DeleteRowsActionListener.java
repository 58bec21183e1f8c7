/*
 * Deletes the rows selected in a given table from data table 1111 after the user confirms a prompt
 * that lists column 4 of each row. Rows are removed one at a time, then the table is refreshed
 * through TmTabelle and an optional count label is rewritten.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsActionListener implements ActionListener {
    private JTable table;
    private JLabel label;
    private ContactEditPanel contactPanel;


    DeleteRowsActionListener(final ContactEditPanel contactPanel, final JTable table, final JLabel label) {
        this.contactPanel = contactPanel;
        this.table = table;
        this.label = label;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        final int[] rows = this.table.getSelectedRows();
        final List<DataboxZeile> objListe = new ArrayList<DataboxZeile>();
        String info = "";
        for (int i = 0; i < rows.length; ++i) {
            final int row = rows[i];
            // Indices come from the given table but are resolved through the contact panel's
            // visitTableModel; null results are dropped, so they are neither listed nor removed.
            final DataboxZeile dto = this.contactPanel.visitTableModel.getObjNachIndex(row);
            if (dto != null) {
                objListe.add(dto);
                info = info + "\n" + dto.get(4);
            }
        }
        final String meldung = this.contactPanel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        final int wahl = JOptionPane.showConfirmDialog(null, meldung + "\n" + info, this.contactPanel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (wahl != JOptionPane.YES_OPTION) {
            return;
        }
        for (final DataboxZeile zeile : objListe) {
            this.contactPanel.controller.getData().remove(1111, zeile);
        }
        // The refresh happens only after every confirmed row has been removed, so the table and
        // the label below both show the remaining rows.
        TmTabelle.refreshTabelle(this.contactPanel.visitTableModel, null, this.table);
        // The label is optional. When present, it shows the row count after the refresh in
        // brackets, e.g. 12 remaining rows give "[12]", with the number formatted by TmZahl.
        if (this.label != null) {
            this.label.setText("[" + TmZahl.getZahlToString(this.contactPanel.controller, this.table.getRowCount()) + "]");
        }
    }
}
