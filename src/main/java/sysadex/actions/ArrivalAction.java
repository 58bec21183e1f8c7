/*
 * Popup menu action that marks the given visit row as started by passing status "B" and the
 * panel's started text to setVisitStatus.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class ArrivalAction extends AbstractAction {
    private DataboxZeile row;
    private VisitPanelMouseListener owner;

    ArrivalAction(VisitPanelMouseListener owner, String name, DataboxZeile row) {
	super(name);
	this.owner = owner;
	this.row = row;
    }

    public final void actionPerformed(ActionEvent event) {
	owner.panel.setVisitStatus("B", owner.panel.startedText, row);
    }
}
