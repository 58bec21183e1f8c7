/*
 * Forwards each action event unchanged to settingsActionPerformed of the VisitPanel given at
 * construction.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsListener implements ActionListener {
    private VisitPanel panBesuch;

    SettingsListener(VisitPanel panBesuch) {
        this.panBesuch = panBesuch;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.panBesuch.settingsActionPerformed(ae);
    }
}
