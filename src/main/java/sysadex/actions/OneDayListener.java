/*
 * Passes each action event to the visit panel's manyDaysActionPerformed handler and holds no state
 * besides the panel reference.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OneDayListener implements ActionListener {

    private VisitPanel panBesuch;

    OneDayListener(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.manyDaysActionPerformed(ae);
    }

}
