package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderOne implements ActionListener
{
	private LeistungDetailPanel owner;

	ActionForwarderOne(LeistungDetailPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		this.owner.detailKeyListener(arg0);
	}
}
