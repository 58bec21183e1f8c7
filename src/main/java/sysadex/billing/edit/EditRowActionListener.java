/*
 * Opens a BesuchDialog on the one row selected in the given table, with an EditResultListener that
 * stores the dialog's result. Nothing happens unless exactly one row is selected.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import sysadex.actions.BesuchDialog;

import tmtemplate.databox.DataboxZeile;

final class EditRowActionListener implements ActionListener {
    private JTable table;
    final ContactEditPanel contactPanel;


    EditRowActionListener(final ContactEditPanel contactPanel, final JTable table) {
        this.contactPanel = contactPanel;
        this.table = table;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        final int[] rows = this.table.getSelectedRows();
        if (rows.length != 1) {
            return;
        }
        final int row = rows[0];
        // The index comes from the given table but is resolved through the contact panel's
        // visitTableModel; whatever that returns, including null, goes to the dialog.
        final DataboxZeile zeile = this.contactPanel.visitTableModel.getObjNachIndex(row);
        // called before and after the modal dialog
        ContactEditPanel.setWaitCursor(this.contactPanel);
        final BesuchDialog dialog = new BesuchDialog(this.contactPanel.controller, new EditResultListener(this), zeile);
        dialog.setVisible(true);
        ContactEditPanel.resetCursor(this.contactPanel);
    }
}
