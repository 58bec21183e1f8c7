/*
 * Opens the edit dialog for a new row of data table 1143. It passes a blank LeistungEditPanel
 * bound to the helper's filter value and a callback that reloads the helper's table.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class AddActionListener implements ActionListener {
    final ListTableHelper outer;


    AddActionListener(final ListTableHelper outer) {
        this.outer = outer;
    }


    @Override
    public final void actionPerformed(final ActionEvent e) {
        new DialogEinstellung_Edit(this.outer.controller, new LeistungEditPanel(this.outer.controller, this.outer.filterValue, null), 1143, 0, new AddRefreshListener(this), null, null);
    }
}
