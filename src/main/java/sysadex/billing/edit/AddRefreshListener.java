/*
 * Callback handed to the add dialog. When the dialog reports a change, it reloads the helper's
 * whole table and ignores the row it was given.
 */
package sysadex.billing.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class AddRefreshListener implements TabellenRefreshListener {
    private AddActionListener outer;


    AddRefreshListener(final AddActionListener outer) {
        this.outer = outer;
    }


    public final void refreshTabelle(final DataboxZeile neueZeile) {
        this.outer.outer.refreshTable(null);
    }
}
