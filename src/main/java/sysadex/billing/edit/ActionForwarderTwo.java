package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderTwo implements ActionListener
{
	private LeistungDetailPanel owner;

	ActionForwarderTwo(LeistungDetailPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		this.owner.secondActionPerformed(arg0);
	}
}
