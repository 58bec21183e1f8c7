/*
 * Casts the object passed to the IListener callback to DataboxZeile and has the owning
 * PaymentPanel display it through showGeldkonto.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RefreshRowListener implements IListener {

    private PaymentPanel owner;

    RefreshRowListener(PaymentPanel bestellungPanel) {
        owner = bestellungPanel;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        owner.showGeldkonto(row);
    }
}
