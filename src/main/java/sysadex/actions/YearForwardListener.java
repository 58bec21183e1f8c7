/*
 * Forwards each action event unchanged to yearForwardActionPerformed of the VisitPanel given at
 * construction, adding no logic.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YearForwardListener implements ActionListener {
    private VisitPanel panBesuch;

    YearForwardListener(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.yearForwardActionPerformed(ae);
    }
}
