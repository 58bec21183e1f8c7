/*
 * Deletes the selected invoice positions after a confirmation. Each selected view row is mapped to
 * its row object through form.tabMod, and column 5 of each is listed in the dialog. On Yes, each
 * row is removed from table 10001, and then the table and its row-count label are refreshed.
 * Finally the form is flagged as changed and the sums are recomputed.
 */
package sysadex.bestellung;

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

final class DeleteRowsAction implements ActionListener {
	private JTable table;
	private JLabel label;
	private InvoicePanel form;

	DeleteRowsAction(InvoicePanel form, JTable table, JLabel label) {
		this.form = form;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int[] indizes = table.getSelectedRows();
		List<DataboxZeile> rows = new ArrayList<>();
		String liste = "";
		for (int i = 0; i < indizes.length; i++) {
			int tmpIndex = indizes[i];
			// Indices for which the model returns null are skipped, so those rows are neither
			// listed nor removed.
			DataboxZeile tmp = form.tabMod.getObjNachIndex(tmpIndex);
			if (tmp != null) {
				rows.add(tmp);
				liste = liste + "\n" + tmp.get(5);
			}
		}
		String msg = form.verwalter.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		int bestaetigung = JOptionPane.showConfirmDialog(null, msg + "\n" + liste,
				form.verwalter.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		// 0 is JOptionPane.YES_OPTION, so No or closing the dialog cancels. With nothing selected,
		// the dialog still appears with an empty list.
		if (bestaetigung != 0) {
			return;
		}
		for (DataboxZeile zeile : rows) {
			form.verwalter.getData().remove(10001, zeile);
		}
		TmTabelle.refreshTabelle(form.tabMod, null, table);
		if (label != null) {
			label.setText("[" + TmZahl.getZahlToString(form.verwalter, table.getRowCount()) + "]");
		}
		// Same change notification and sum update as after adding a position, so the form's totals
		// follow the deletion.
		form.editPanel.feldeGeaendert(2);
		InvoicePanel.updateSummen(form);
	}

}
