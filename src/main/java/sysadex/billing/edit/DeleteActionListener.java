/*
 * Deletes the rows selected in the helper's table from data table 1143 after a yes/no
 * confirmation. Selected view indices are first resolved to row objects, and the prompt lists
 * column 5 of each one. Nothing is removed unless the user picks Yes; after that the table is
 * reloaded.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

final class DeleteActionListener implements ActionListener {
    private ListTableHelper outer;


    DeleteActionListener(final ListTableHelper outer) {
        this.outer = outer;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        final int[] rows = this.outer.table.getSelectedRows();
        final List<DataboxZeile> objListe = new ArrayList<DataboxZeile>();
        String info = "";
        for (int i = 0; i < rows.length; ++i) {
            final int row = rows[i];
            final DataboxZeile dto = this.outer.model.getObjNachIndex(row);
            // Indices that resolve to no row object are skipped, so they neither appear in the
            // prompt nor get removed.
            if (dto != null) {
                objListe.add(dto);
                info = info + "\n" + dto.get(5);
            }
        }
        final String meldung = this.outer.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        final int wahl = JOptionPane.showConfirmDialog(null, meldung + "\n" + info, this.outer.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (wahl != JOptionPane.YES_OPTION) {
            return;
        }
        for (final DataboxZeile zeile : objListe) {
            this.outer.controller.getData().remove(1143, zeile);
        }
        this.outer.refreshTable(null);
    }
}
