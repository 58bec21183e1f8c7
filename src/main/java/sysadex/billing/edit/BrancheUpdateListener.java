/*
 * Receives the row picked in the selection dialog, takes its column 2 and selects the matching
 * entry in the owning panel's brancheCombo through TmUtils.setComboItem.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class BrancheUpdateListener implements IListener
{
	private CompanyEditPanel owner;

	BrancheUpdateListener(CompanyEditPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void updateListener(Object o)
	{
		DataboxZeile zeile = (DataboxZeile) o;
		CompanyEditPanel ce = this.owner;
		TmUtils.setComboItem(zeile.get(2), ce.brancheCombo);
	}
}
