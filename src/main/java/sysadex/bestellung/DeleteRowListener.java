/*
 * Casts the object passed to the IListener callback to DataboxZeile and has the owning
 * PaymentPanel display it through showBankdaten.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class DeleteRowListener implements IListener {
    
    private PaymentPanel owner;

    DeleteRowListener(PaymentPanel bestellungPanel) {
        owner = bestellungPanel;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        owner.showBankdaten(row);
    }
    
}
