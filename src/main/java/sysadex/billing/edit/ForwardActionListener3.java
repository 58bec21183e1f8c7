/*
 * Passes each action event, together with its contact panel, to
 * ContactEditPanel.openOrganisationDialog; the panel is its only state.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener3 implements ActionListener {
    private ContactEditPanel contactPanel;


    ForwardActionListener3(final ContactEditPanel contactPanel) {
        this.contactPanel = contactPanel;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        ContactEditPanel.openOrganisationDialog(this.contactPanel, e);
    }
}
