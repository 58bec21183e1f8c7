package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditorRowUpdateListener implements IListener {

	private EditorPanel owner;

	EditorRowUpdateListener(EditorPanel owner){
		this.owner = owner;
	}

	@Override
	public void updateListener(Object arg) {
		final DataboxZeile row = (DataboxZeile)arg;
		owner.loadFooterRow(row);
	}

}
