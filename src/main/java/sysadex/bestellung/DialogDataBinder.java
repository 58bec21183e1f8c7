/*
 * Copies a DataboxZeile passed to the IListener callback into the InvoiceItemDialog's widgets.
 * Amounts are formatted with TmBetrag.dbToGui, and the unit and tax rate are selected in their
 * combo boxes.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmUtils;

final class DialogDataBinder implements IListener {
    private InvoiceItemDialog owner;

    DialogDataBinder(InvoiceItemDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        owner.positionField.setText(row.get(4));
        owner.codeField.setText(row.get(11));
        // Only the exact string "0" in column 5 selects gross; any other value, such as "1",
        // selects net.
        if (row.get(5).equals("0")) {
            owner.grossRadio.setSelected(true);
        } else {
            owner.netRadio.setSelected(true);
        }
        owner.priceField.setText(TmBetrag.dbToGui(owner.controller, row.get(6)));
        owner.quantityField.setText(TmBetrag.dbToGui(owner.controller, row.get(7)));
        TmUtils.setComboItem(row.get(8), owner.unitBox);
        TmUtils.setComboItem(TmBetrag.dbToGui(owner.controller, row.get(10)), owner.taxRateBox);
    }
}
