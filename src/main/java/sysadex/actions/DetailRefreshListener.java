/*
 * Passes whatever object it is notified with, unchanged and unchecked, to the panel's addRecord.
 */
package sysadex.actions;

import tmtemplate.einstellungen.IListener;

final class DetailRefreshListener implements IListener {
    private VisitPanelMouseListener owner;

    DetailRefreshListener(VisitPanelMouseListener owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	owner.panel.addRecord(o);
    }
}
