/*
 * Passes the notified object unchanged to the panel's addRecord, with no cast or null check here.
 */
package sysadex.actions;

import tmtemplate.einstellungen.IListener;

final class TableRefreshListener2 implements IListener {
    private VisitPanelMouseListener owner;

    TableRefreshListener2(VisitPanelMouseListener owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	owner.panel.addRecord(o);
    }
}
