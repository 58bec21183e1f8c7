/*
 * Passes each action event unchanged to the visit panel's monthForwardActionPerformed, so the
 * panel does the month navigation itself.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthForwardListener implements ActionListener {

    private VisitPanel panBesuch;

    MonthForwardListener(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.monthForwardActionPerformed(ae);
    }

}
