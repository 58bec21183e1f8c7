/*
 * Forwards each ActionEvent from companyField5 of OwnAddressPanel, where it is registered, to
 * taxNumberFieldActionPerformed, which is empty.
 */
package sysadex.ownaddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TaxNumberListener implements ActionListener {
    private OwnAddressPanel owner;

    TaxNumberListener(OwnAddressPanel ownAddressPanel) {
        owner = ownAddressPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.taxNumberFieldActionPerformed(actionEvent);
    }
}
