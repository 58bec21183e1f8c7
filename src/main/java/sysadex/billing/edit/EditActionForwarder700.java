/*
 * ActionListener that passes each event, with the ContactEditPanel given at construction, to the
 * static ContactEditPanel.visitSettingsButtonPressed.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder700 implements ActionListener {
    private ContactEditPanel form;

    EditActionForwarder700(ContactEditPanel form) {
        this.form = form;
    }

    public final void actionPerformed(ActionEvent event) {
        ContactEditPanel.visitSettingsButtonPressed(this.form, event);
    }
}
