/*
 * ActionListener that passes each event, with the ContactEditPanel given at construction, to the
 * static ContactEditPanel.newVisitButtonPressed.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder400 implements ActionListener {
    private ContactEditPanel form;

    EditActionForwarder400(ContactEditPanel form) {
        this.form = form;
    }

    public final void actionPerformed(ActionEvent event) {
        ContactEditPanel.newVisitButtonPressed(this.form, event);
    }
}
