/*
 * Casts the object passed to the IListener callback to DataboxZeile and has the owning
 * PaymentPanel display it through showZahlungsmethode.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class SaveRowListener implements IListener {

    private PaymentPanel owner;

    SaveRowListener(PaymentPanel bestellungPanel) {
        owner = bestellungPanel;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        owner.showZahlungsmethode(row);
    }

}
