/*
 * Forwards the action event unchanged to dayBackActionPerformed on the VisitPanel it was created
 * with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListAddListener implements ActionListener {
    private VisitPanel owner;

    ListAddListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	owner.dayBackActionPerformed(actionEvent);
    }
}
