/*
 * Receives the row a BesuchDialog produces and writes it back to data table 1111. It then calls
 * refreshHeute on the main frame and refreshVisits on the contact panel.
 */
package sysadex.billing.edit;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditResultListener implements IListener {
    private EditRowActionListener editRowListener;


    EditResultListener(final EditRowActionListener editRowListener) {
        this.editRowListener = editRowListener;
    }


    @Override
    public final void updateListener(final Object value) {
        final DataboxZeile result = (DataboxZeile) value;
        this.editRowListener.contactPanel.controller.getData().updateTabelle(1111, result);
        // The controller's GUI must be a BesuchFrame, or this cast throws ClassCastException.
        final BesuchFrame frame = (BesuchFrame) this.editRowListener.contactPanel.controller.getGui();
        frame.refreshHeute();
        this.editRowListener.contactPanel.refreshVisits();
    }
}
