/*
 * Forwards the action event unchanged to refreshActionPerformed on the VisitPanel it was created
 * with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListPrintListener implements ActionListener {
    private VisitPanel owner;

    ListPrintListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	owner.refreshActionPerformed(actionEvent);
    }
}
