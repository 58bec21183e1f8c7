/*
 * Save button handler. Each click runs EditPanel.save, which checks the input first and returns
 * without storing if it is rejected.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {
    private EditPanel editPanel;


    SaveActionListener(final EditPanel editPanel) {
        this.editPanel = editPanel;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.editPanel.save();
    }
}
