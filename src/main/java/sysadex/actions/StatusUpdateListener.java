/*
 * Writes a row fixed at construction into table 1100 and refreshes the today view. The notified
 * object is ignored, so the row must already hold the changes to store.
 */
package sysadex.actions;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class StatusUpdateListener implements IListener {
    private DataboxZeile row;
    private VisitPanelMouseListener owner;

    StatusUpdateListener(VisitPanelMouseListener owner, DataboxZeile row) {
	this.owner = owner;
	this.row = row;
    }

    public final void updateListener(Object o) {
	owner.panel.controller.getData().updateTabelle(1100, row);
	BesuchFrame frame = (BesuchFrame) owner.panel.controller.getGui();
	frame.refreshHeute();
    }
}
