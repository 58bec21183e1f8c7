/*
 * Passes each action event to the visit panel's reloadActionPerformed handler and keeps only the
 * panel it was constructed with.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {

    private VisitPanel panBesuch;

    ReloadListener(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.reloadActionPerformed(ae);
    }

}
