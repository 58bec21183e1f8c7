package sysadex.ownaddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Aktionen an das zugehoerige Panel weiter.
 */
final class WizardActionListener implements ActionListener {

    private OwnAddressPanel wizard;

    /**
     * @param s
     */
    WizardActionListener(OwnAddressPanel s) {
	wizard = s;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
	// Every action event, whatever its source, goes to exampleField5ActionPerformed on the stored
	// panel.
	wizard.exampleField5ActionPerformed(evt);
    } // actionPerformed

}
