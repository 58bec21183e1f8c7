/*
 * Passes each updated object, cast to DataboxZeile, to the owning LeistungEditPanel's
 * loadFromZeile; any other object type raises ClassCastException.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class ZeileUpdateListener implements IListener
{
	private LeistungEditPanel owner;

	ZeileUpdateListener(LeistungEditPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void updateListener(Object o)
	{
		this.owner.loadFromZeile((DataboxZeile) o);
	}
}
