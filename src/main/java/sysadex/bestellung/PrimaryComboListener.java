/*
 * Selects in jComboBoxBezeichnung the item named by column 6 of the row passed in. An argument
 * that is not a DataboxZeile makes the cast throw.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class PrimaryComboListener implements IListener {
	private InvoicePanel form;

	PrimaryComboListener(InvoicePanel form) {
		this.form = form;
	}

	@Override
	public final void updateListener(Object obj) {
		DataboxZeile refreshedZeile = (DataboxZeile) obj;
		TmUtils.setComboItem(refreshedZeile.get(6), form.jComboBoxBezeichnung);
	}

}
