/*
 * Callback handed to the edit dialog. When the dialog reports a change, it passes the edited row
 * through to the helper's refreshTable.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class EditRefreshListener implements TabellenRefreshListener {
    private EditActionListener outer;


    EditRefreshListener(final EditActionListener outer) {
        this.outer = outer;
    }


    public final void refreshTabelle(final DataboxZeile neueZeile) {
        this.outer.outer.refreshTable(neueZeile);
    }
}
