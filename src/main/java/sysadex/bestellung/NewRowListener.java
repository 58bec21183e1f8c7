/*
 * Receives the result of the InvoiceItemDialog opened by AddRowAction. A row result is linked to
 * the invoice, added to table 10001, shown in the refreshed table and counted in the label, and
 * the form sums are then recomputed. Any other result, null included, only triggers showFehler.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

final class NewRowListener implements IListener {
	private AddRowAction owner;

	NewRowListener(AddRowAction owner) {
		this.owner = owner;
	}

	@Override
	public final void updateListener(Object obj) {
		if ((obj instanceof DataboxZeile)) {
			DataboxZeile zeileNeu = (DataboxZeile) obj;
			// Column 3 links the position to the invoice; a parentId of 15 becomes "15".
			zeileNeu.set(3, owner.form.parentId + "");
			owner.form.verwalter.getData().add(10001, zeileNeu);
			TmTabelle.refreshTabelle(owner.form.tabMod, zeileNeu, owner.table);
			if (owner.label != null) {
				owner.label.setText(
						"[" + TmZahl.getZahlToString(owner.form.verwalter, owner.table.getRowCount()) + "]");
			}
			owner.form.editPanel.feldeGeaendert(2);
			InvoicePanel.updateSummen(owner.form);
			return;
		}
		owner.form.verwalter.showFehler();
	}
}
