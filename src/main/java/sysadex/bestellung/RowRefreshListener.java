/*
 * Hands a refreshed row to InvoicePanel.setKunde for this form. The argument is cast without a
 * check, so it must be a DataboxZeile or null.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowRefreshListener implements IListener {
	private InvoicePanel form;

	RowRefreshListener(InvoicePanel form) {
		this.form = form;
	}

	@Override
	public final void updateListener(Object obj) {
		DataboxZeile refreshedZeile = (DataboxZeile) obj;
		InvoicePanel.setKunde(form, refreshedZeile);
	}
}
