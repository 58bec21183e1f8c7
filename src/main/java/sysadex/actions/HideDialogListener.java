/*
 * Hides the settings dialog passed to the constructor each time the action fires; the dialog
 * object is kept and only made invisible.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideDialogListener implements ActionListener {

    private SettingsDialog dlgEinstellung;

    HideDialogListener(SettingsDialog dlgEinstellung) {
        this.dlgEinstellung = dlgEinstellung;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.dlgEinstellung.setVisible(false);
    }

}
