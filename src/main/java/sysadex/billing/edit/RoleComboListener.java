/*
 * Receives the row picked in a selection dialog and selects the matching item in the contact
 * panel's role combo box. The match uses the row's column at index 2.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class RoleComboListener implements IListener {
    private ContactEditPanel contactPanel;


    RoleComboListener(final ContactEditPanel contactPanel) {
        this.contactPanel = contactPanel;
    }


    @Override
    public final void updateListener(final Object k) {
        final DataboxZeile dto = (DataboxZeile) k;
        TmUtils.setComboItem(dto.get(2), this.contactPanel.roleCombo);
    }
}
