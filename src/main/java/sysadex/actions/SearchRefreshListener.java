/*
 * Passes the notified object unchanged to the panel's addRecord, with no cast or null check here.
 */
package sysadex.actions;

import tmtemplate.einstellungen.IListener;

final class SearchRefreshListener implements IListener {
    private VisitPanelMouseListener owner;

    SearchRefreshListener(VisitPanelMouseListener owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	owner.panel.addRecord(o);
    }
}
