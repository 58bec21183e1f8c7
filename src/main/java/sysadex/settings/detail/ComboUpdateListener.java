/*
 * When a status row is picked in the selection dialog, selects the entry in the owning template
 * edit panel's status combo that matches column 2 of that row.
 */
package sysadex.settings.detail;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboUpdateListener implements IListener {

	private DokumentenvorlagenEditPanel owner;

	ComboUpdateListener(DokumentenvorlagenEditPanel kundeEditPanel) {
		this.owner = kundeEditPanel;
	}


	@Override
	public final void updateListener(Object obj) {

		DataboxZeile temp = (DataboxZeile)obj;
        TmUtils.setComboItem(temp.get(2), owner.statusCombo);
		
	}
	
	
}
