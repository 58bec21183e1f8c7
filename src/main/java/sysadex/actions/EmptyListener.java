package sysadex.actions;

import tmtemplate.einstellungen.IListener;

final class EmptyListener implements IListener {
    private VisitPanel owner;

    EmptyListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
    }
}
