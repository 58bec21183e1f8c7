/*
 * Ignores its argument and writes the NoteAction's row, which NoteDialog has already edited in
 * place, into table 1111. It then refreshes the today view.
 */
package sysadex.actions;

import sysadex.besuch.BesuchFrame;

import tmtemplate.einstellungen.IListener;

final class NoteListener implements IListener {
    private NoteAction owner;

    NoteListener(NoteAction owner) {
	this.owner = owner;
    }

    public final void updateListener(Object o) {
	owner.owner.panel.controller.getData().updateTabelle(1111, owner.row);
	BesuchFrame frame = (BesuchFrame) owner.owner.panel.controller.getGui();
	frame.refreshHeute();
    }
}
