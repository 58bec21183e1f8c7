/*
 * Forwards the action event unchanged to todayActionPerformed on the VisitPanel it was created
 * with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListDeleteListener implements ActionListener {
    private VisitPanel owner;

    ListDeleteListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	owner.todayActionPerformed(actionEvent);
    }
}
