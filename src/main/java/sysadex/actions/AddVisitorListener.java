/*
 * Receives the result of the add-visit dialog. It stores a new row in table 1111 and refreshes
 * both the journal panel and the frame's today view.
 */
package sysadex.actions;

import javax.swing.JOptionPane;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class AddVisitorListener implements IListener {
    private AddVisitorAction action;

    AddVisitorListener(AddVisitorAction action) {
	this.action = action;
    }

    /**
     * Anything other than a DataboxZeile, including null, only shows an error dialog, so nothing
     * is stored.
     */
    public final void updateListener(Object o) {
	if (o instanceof DataboxZeile) {
	    DataboxZeile row = (DataboxZeile) o;
	    action.panel.controller.getData().add(1111, row);
	    action.panel.refresh();
	    BesuchFrame frame = (BesuchFrame) action.panel.controller.getGui();
	    frame.refreshHeute();
	} else {
	    JOptionPane.showMessageDialog(action.panel.controller.getGui(),
		    "Error.", "Fehler",
		    JOptionPane.ERROR_MESSAGE);
	}
    }
}
