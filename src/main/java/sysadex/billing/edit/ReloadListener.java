/*
 * Callback handed to NeuerBesuchDialog. It ignores the value it receives and calls refreshVisits
 * on the contact panel.
 */
package sysadex.billing.edit;

import tmtemplate.einstellungen.IListener;

public final class ReloadListener implements IListener {
    private OpenSelectionActionListener openSelection;


    ReloadListener(final OpenSelectionActionListener openSelection) {
        this.openSelection = openSelection;
    }


    @Override
    public final void updateListener(final Object value) {
        this.openSelection.contactPanel.refreshVisits();
    }
}
