/*
 * Opens InvoiceItemDialog for the selected table row, looked up in the form's table model. The
 * dialog gets an EditDialogListener, which reads this action's package-visible table, label and
 * form fields to apply the result.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class TableEditAction implements ActionListener {
    final JTable table;
    final JLabel label;
    final InvoicePanel form;

    TableEditAction(InvoicePanel form, JTable table, JLabel label) {
       this.form = form;
       this.table = table;
       this.label = label;
    }

    public final void actionPerformed(ActionEvent e) {
       int[] selectedRows = this.table.getSelectedRows();
       // With zero or several rows selected nothing happens, so editing works on exactly one
       // selection.
       if (selectedRows.length == 1) {
          DataboxZeile selectedObj = this.form.tabMod.getObjNachIndex(selectedRows[0]);
          InvoiceItemDialog d = new InvoiceItemDialog(this.form.verwalter, new EditDialogListener(this), selectedObj);
          d.setVisible(true);
       }
    }
 }
