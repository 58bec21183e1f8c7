/*
 * Opens the edit dialog for data table 1143 on the one row selected in the helper's table. It also
 * passes a refresh callback that hands the edited row back to the helper.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditActionListener implements ActionListener {
    final ListTableHelper outer;


    EditActionListener(final ListTableHelper outer) {
        this.outer = outer;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        final int[] rows = this.outer.table.getSelectedRows();
        // No selection, or a multiple selection, does nothing; editing needs exactly one selected
        // row.
        if (rows.length != 1) {
            return;
        }
        final int row = rows[0];
        final DataboxZeile zeile = this.outer.model.getObjNachIndex(row);
        new DialogEinstellung_Edit(this.outer.controller, new LeistungEditPanel(this.outer.controller, this.outer.filterValue, null), 1143, 0, new EditRefreshListener(this), zeile, null);
    }
}
