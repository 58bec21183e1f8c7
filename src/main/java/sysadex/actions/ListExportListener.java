/*
 * Forwards the action event unchanged to dayForwardActionPerformed on the VisitPanel it was
 * created with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListExportListener implements ActionListener {
    private VisitPanel owner;

    ListExportListener(VisitPanel owner) {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
	owner.dayForwardActionPerformed(actionEvent);
    }
}
