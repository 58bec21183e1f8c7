/*
 * ActionListener that passes each event, with the ContactEditPanel given at construction, to the
 * static ContactEditPanel.deleteVisitButtonPressed.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder600 implements ActionListener {
    private ContactEditPanel form;

    EditActionForwarder600(ContactEditPanel form) {
        this.form = form;
    }

    public final void actionPerformed(ActionEvent event) {
        ContactEditPanel.deleteVisitButtonPressed(this.form, event);
    }
}
