/*
 * Forwards each ActionEvent from the field it is registered on, companyField1 in OwnAddressPanel,
 * to companyNameFieldActionPerformed, which is empty.
 */
package sysadex.ownaddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompanyNameListener implements ActionListener {
    private OwnAddressPanel owner;

    CompanyNameListener(OwnAddressPanel ownAddressPanel) {
        owner = ownAddressPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.companyNameFieldActionPerformed(event);
    }
}
