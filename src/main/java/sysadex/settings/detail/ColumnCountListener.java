/*
 * Forwards each action event it receives to the FooterEditPanel given at construction by calling
 * its updateColumnStates; FooterEditPanel registers it on its column-count combo box.
 */
package sysadex.settings.detail;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnCountListener implements ActionListener {

    private FooterEditPanel footerEditPanel;

    ColumnCountListener(FooterEditPanel fooderDetailPanel) {
        this.footerEditPanel = fooderDetailPanel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        footerEditPanel.updateColumnStates();
    }

}
