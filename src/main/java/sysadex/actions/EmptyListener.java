/*
 * Writes the row it is notified with into table 1111 and refreshes the frame's today view. It
 * reaches the controller through a VisitPanel.
 */
package sysadex.actions;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EmptyListener implements IListener {
    private VisitPanel owner;

    EmptyListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	DataboxZeile row = (DataboxZeile) o;
	owner.controller.getData().updateTabelle(1111, row);
	BesuchFrame frame = (BesuchFrame) owner.controller.getGui();
	frame.refreshHeute();
    }
}
