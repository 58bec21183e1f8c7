/*
 * Takes the row returned by the edit dialog, writes it into table 1111 through updateTabelle and
 * refreshes the frame's today view.
 */
package sysadex.actions;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditEntryListener implements IListener {
    private EditEntryAction owner;

    EditEntryListener(EditEntryAction owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	// The argument is cast directly, so a non-row object throws ClassCastException here.
	DataboxZeile row = (DataboxZeile) o;
	owner.owner.panel.controller.getData().updateTabelle(1111, row);
	BesuchFrame frame = (BesuchFrame) owner.owner.panel.controller.getGui();
	frame.refreshHeute();
    }
}
