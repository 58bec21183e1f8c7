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
        owner.jTextFieldPosition.setText(row.get(4));
        owner.jTextFieldCode.setText(row.get(11));
        if (row.get(5).equals("0")) {
            owner.jRadioButtonBrutto.setSelected(true);
        } else {
            owner.jRadioButtonNetto.setSelected(true);
        }
        owner.jTextFieldPreis.setText(TmBetrag.dbToGui(owner.controller, row.get(6)));
        owner.jTextFieldAnzahl.setText(TmBetrag.dbToGui(owner.controller, row.get(7)));
        TmUtils.setComboItem(row.get(8), owner.jComboBoxEinheit);
        TmUtils.setComboItem(TmBetrag.dbToGui(owner.controller, row.get(10)), owner.jComboBoxMwSt);
    }
}
