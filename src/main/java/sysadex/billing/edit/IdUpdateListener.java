/*
 * Takes the row picked in a selection dialog and stores its id as decimal text in the contact
 * panel's organisationId (e.g. 42 becomes "42"). It then has the panel apply that organisation.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class IdUpdateListener implements IListener {
    private ContactEditPanel contactPanel;


    IdUpdateListener(final ContactEditPanel contactPanel) {
        this.contactPanel = contactPanel;
    }


    @Override
    public final void updateListener(final Object k) {
        final DataboxZeile zeile = (DataboxZeile) k;
        this.contactPanel.organisationId = zeile.getId() + "";
        ContactEditPanel.applyOrganisation(this.contactPanel, this.contactPanel.organisationId);
    }
}
