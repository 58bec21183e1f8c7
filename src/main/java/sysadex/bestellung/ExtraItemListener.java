/*
 * Forwards each item-state change, selections and deselections alike, to the owning
 * AddressSettingsPanel's addressComboItemStateChanged handler.
 */
package sysadex.bestellung;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ExtraItemListener implements ItemListener {
    private AddressSettingsPanel owner;

    ExtraItemListener(AddressSettingsPanel panel) {
        owner = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        owner.addressComboItemStateChanged(evt);
    }
}
