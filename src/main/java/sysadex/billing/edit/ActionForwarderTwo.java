/*
 * Forwards each action event, with its owning panel, to LeistungEditPanel.auswahlButtonAction,
 * which does the handling.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderTwo implements ActionListener
{
	private LeistungEditPanel owner;

	ActionForwarderTwo(LeistungEditPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		LeistungEditPanel.auswahlButtonAction(this.owner, arg0);
	}
}
