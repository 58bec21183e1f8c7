/*
 * When exactly one table row is selected, it looks up that row in the host's table model, shows a
 * wait cursor, opens the row in the BesuchFrame's termin tab and switches to that tab. With no
 * rows or several rows selected it does nothing.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;

final class OpenSelectedRowListener implements ActionListener
{
	private JTable table;
	private RechnungenPanel host;

	OpenSelectedRowListener(RechnungenPanel host, JTable table)
	{
		this.host = host;
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		int[] ind;
		if ((ind = this.table.getSelectedRows()).length != 1)
		{
			return;
		}
		DataboxZeile zeile = this.host.tableModel.getObjNachIndex(ind[0]);
		this.host.setWaitCursor();
		BesuchFrame gui = (BesuchFrame) this.host.controller.getGui();
		gui.getTerminTab().openTab(zeile);
		gui.showTerminTab();
		this.host.resetCursor();
	}
}
