/*
 * Forwards each action event, with the panel it was built for, to
 * LeistungEditPanel.bezeichnungComboAction, which does the handling.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderOne implements ActionListener
{
	private LeistungEditPanel owner;

	ActionForwarderOne(LeistungEditPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		LeistungEditPanel.bezeichnungComboAction(this.owner, arg0);
	}
}
