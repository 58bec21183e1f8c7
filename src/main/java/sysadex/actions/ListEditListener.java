/*
 * Forwards the action event unchanged to monthBackActionPerformed on the VisitPanel it was created
 * with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListEditListener implements ActionListener {
    private VisitPanel owner;

    ListEditListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	owner.monthBackActionPerformed(actionEvent);
    }
}
