/*
 * Casts each IListener callback argument to DataboxZeile and hands it to loadLogoRow; any other
 * non-null argument type throws ClassCastException.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditorRowListener implements IListener {
	private AddressSettingsPanel owner;

	EditorRowListener(AddressSettingsPanel owner){
		this.owner = owner;
	}

	@Override
	public void updateListener(Object arg) {
		final DataboxZeile row = (DataboxZeile)arg;
		owner.loadLogoRow(row);
	}

}
