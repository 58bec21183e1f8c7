/*
 * Opens an InvoiceItemDialog, passing null as its third argument, to enter a fresh invoice
 * position. The result goes to NewRowListener, which uses this action's form, table and label to
 * store and show the row.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

final class AddRowAction implements ActionListener {
	final JTable table;
	final JLabel label;
	final InvoicePanel form;

	AddRowAction(InvoicePanel form, JTable table, JLabel label) {
		this.form = form;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		InvoiceItemDialog diag = new InvoiceItemDialog(form.verwalter, new NewRowListener(this), null);
		diag.setVisible(true);

	}

}
