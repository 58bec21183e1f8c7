/*
 * Forwards each action event unchanged to yearBackActionPerformed of the VisitPanel given at
 * construction, adding no logic.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VisitPanelHandlerA implements ActionListener {
    private VisitPanel panBesuch;

    VisitPanelHandlerA(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.yearBackActionPerformed(ae);
    }
}
