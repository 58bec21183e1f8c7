package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditorRowListener implements IListener {
	private EditorPanel owner;

	EditorRowListener(EditorPanel owner){
		this.owner = owner;
	}

	@Override
	public void updateListener(Object arg) {
		final DataboxZeile row = (DataboxZeile)arg;
		owner.loadLogoRow(row);
	}

}
