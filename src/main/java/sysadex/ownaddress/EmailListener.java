/*
 * Forwards each ActionEvent from exampleField9 of OwnAddressPanel, where it is registered, to
 * emailFieldActionPerformed, which does nothing.
 */
package sysadex.ownaddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmailListener implements ActionListener {
    private OwnAddressPanel owner;

    EmailListener(OwnAddressPanel ownAddressPanel) {
        owner = ownAddressPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.emailFieldActionPerformed(event);
    }
}
