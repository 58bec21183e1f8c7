/*
 * Button handler that passes its event and its contact panel to
 * ContactEditPanel.openCategoryDialog; the panel is its only state.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorActionListener implements ActionListener {
    private ContactEditPanel contactPanel;


    EditorActionListener(final ContactEditPanel contactPanel) {
        this.contactPanel = contactPanel;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        ContactEditPanel.openCategoryDialog(this.contactPanel, e);
    }
}
