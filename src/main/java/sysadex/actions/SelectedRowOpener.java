/*
 * Opens a BesuchDialog for the single selected journal row. The dialog's result is routed back
 * through an EditResultListener that reaches this panel via the package-private panel field.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class SelectedRowOpener implements ActionListener {
	private JTable table;
	final BesucherJournalPanel panel;

	SelectedRowOpener(BesucherJournalPanel panel, JTable table) {
		this.panel = panel;
		this.table = table;
	}

	public final void actionPerformed(ActionEvent event) {
		int[] selectedRows;
		// Zero selected rows or several selected rows both return without opening anything.
		if ((selectedRows = table.getSelectedRows()).length != 1) {
			return;
		}

		DataboxZeile row = panel.tableModel.getObjNachIndex(selectedRows[0]);
		new BesuchDialog(panel.controller,
				new EditResultListener(this), row).setVisible(true);
	}
}
