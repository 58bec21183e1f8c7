/*
 * ActionListener that passes each event, with the ContactEditPanel given at construction, to the
 * static ContactEditPanel.editVisitButtonPressed.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder500 implements ActionListener {
    private ContactEditPanel form;

    EditActionForwarder500(ContactEditPanel form) {
        this.form = form;
    }

    public final void actionPerformed(ActionEvent event) {
        ContactEditPanel.editVisitButtonPressed(this.form, event);
    }
}
