/*
 * Takes the entry picked in AddLeistungAction's dialog and checks that columns 12, 11 and 13 parse
 * as amounts. If they do, it builds an invoice position from the entry with
 * InvoicePanel.createPosition and adds it to table 10001, then refreshes the table, label and
 * sums. Finally it marks the source entry in table 1143 with "J" in column 9 and the invoice
 * number in column 10. The first field that fails stops the whole process with an error naming it,
 * and nothing is stored.
 */
package sysadex.bestellung;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmZahl;

final class ValidatingAddListener implements IListener {
	private AddLeistungAction owner;

	ValidatingAddListener(AddLeistungAction owner) {
		this.owner = owner;
	}

	@Override
	public final void updateListener(Object obj) {
		DataboxZeile zeile = (DataboxZeile) obj;

		try {
			// The parsed value is discarded; the call only validates, and any exception counts as
			// an invalid field.
			TmBetrag.getDbToTmbetrag(zeile.get(12));
		} catch (Exception e1) {
			String message = owner.form.verwalter.s("folgende_felder_sind_inkorrekt") + ": "
					+ owner.form.verwalter.s("preis");
			JOptionPane.showMessageDialog(owner.form.verwalter.getGui(), message,
					owner.form.verwalter.s("fehler"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		try {
			TmBetrag.getDbToTmbetrag(zeile.get(11));
		} catch (Exception e1) {
			String message = owner.form.verwalter.s("folgende_felder_sind_inkorrekt") + ": "
					+ owner.form.verwalter.s("faktor");
			JOptionPane.showMessageDialog(owner.form.verwalter.getGui(), message,
					owner.form.verwalter.s("fehler"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The order of the checks (price, factor, VAT rate) decides which field is named when
		// several are invalid.
		try {
			TmBetrag.getDbToTmbetrag(zeile.get(13));
		} catch (Exception e1) {
			String message = owner.form.verwalter.s("folgende_felder_sind_inkorrekt") + ": "
					+ owner.form.verwalter.s("umsatzsteuersatz");
			JOptionPane.showMessageDialog(owner.form.verwalter.getGui(), message,
					owner.form.verwalter.s("fehler"), JOptionPane.ERROR_MESSAGE);
			return;
		}

		// make new position for invoice
		DataboxZeile zeileNeu = InvoicePanel.createPosition(owner.form.verwalter, zeile, owner.form.parentId);
		owner.form.verwalter.getData().add(10001, zeileNeu);
		// The picked source row, not the new position, is passed as the row for the refresh.
		TmTabelle.refreshTabelle(owner.form.tabMod, zeile, owner.table);
		if (owner.label != null) {
			owner.label.setText(
					"[" + TmZahl.getZahlToString(owner.form.verwalter, owner.table.getRowCount()) + "]");
		}
		owner.form.editPanel.feldeGeaendert(2);
		InvoicePanel.updateSummen(owner.form);
		// The marker is written only after the position is stored. Column 10 takes the invoice
		// number as it stands in jTextFieldNummer at this moment.
		zeile.set(9, "J");
		zeile.set(10, owner.form.jTextFieldNummer.getText());
		owner.form.verwalter.getData().updateTabelle(1143, zeile);

	}
}
