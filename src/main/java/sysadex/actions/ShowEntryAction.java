/*
 * Popup menu action that looks up the visitor belonging to a visit entry in table 1120 and opens
 * that visitor in a tab of the main frame.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;

final class ShowEntryAction extends AbstractAction {
    private DataboxZeile row;
    private VisitPanelMouseListener owner;

    ShowEntryAction(VisitPanelMouseListener owner, String name,
	    DataboxZeile row) {
	super(name);
	this.owner = owner;
	this.row = row;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	// The frame cast requires the controller's GUI to be a BesuchFrame, or a ClassCastException is
	// thrown.
	DataboxZeile visitor;

	// column 14 of the entry holds the id of the visitor in table 1120
	visitor = owner.panel.controller.getData().getTabelle(1120, 0)
		.getObjById(row.get(14));
	((BesuchFrame) owner.panel.controller.getGui()).openBesuchTab(visitor);
    }
}
