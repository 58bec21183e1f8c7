/*
 * Casts each IListener callback argument to DataboxZeile and hands it to loadFooterRow on the
 * owner; any other non-null argument type throws ClassCastException.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditorRowUpdateListener implements IListener {

	private AddressSettingsPanel owner;

	EditorRowUpdateListener(AddressSettingsPanel owner){
		this.owner = owner;
	}

	@Override
	public void updateListener(Object arg) {
		final DataboxZeile row = (DataboxZeile)arg;
		owner.loadFooterRow(row);
	}

}
