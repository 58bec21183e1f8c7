/*
 * ActionListener that passes each event, with the ContactEditPanel given at construction, to the
 * static ContactEditPanel.refreshVisitsButtonPressed.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder800 implements ActionListener {
    private ContactEditPanel form;

    EditActionForwarder800(ContactEditPanel form) {
        this.form = form;
    }

    public final void actionPerformed(ActionEvent event) {
        ContactEditPanel.refreshVisitsButtonPressed(this.form, event);
    }
}
