/*
 * Handles the result of an edit dialog. On a row result, it updates table 1111, refreshes the
 * journal panel and then the frame's today view; on any other result, it shows an error.
 */
package sysadex.actions;

import javax.swing.JOptionPane;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditResultListener implements IListener {
	private SelectedRowOpener opener;

	EditResultListener(SelectedRowOpener opener) {
		this.opener = opener;
	}

	public final void updateListener(Object result) {
		if (result instanceof DataboxZeile) {
			DataboxZeile row = (DataboxZeile) result;
			opener.panel.controller.getData().updateTabelle(1111, row);
			opener.panel.refresh();
			((BesuchFrame) opener.panel.controller.getGui()).refreshHeute();
		} else {
			// A message type of 0 is JOptionPane.ERROR_MESSAGE.
			JOptionPane.showMessageDialog(opener.panel.controller.getGui(), "Error.",
					"Fehler", 0);
		}
	}
}
