/*
 * Refresh button handler. It re-applies the patient filter from the edit panel's current title,
 * reloads the table model, then shows the new row count. The count is read only after the reload,
 * so it matches the visible rows.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class RechnungenRefreshListener implements ActionListener {
  
  private RechnungenPanel panel;
  RechnungenRefreshListener(RechnungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
    panel.applyFilter();

    TmTabelle.refreshTabelle(panel.tableModel, null, panel.table);

    String valCount = "[" + TmZahl.getZahlToString(panel.controller, panel.table.getRowCount()) + "]";
    panel.countLabel.setText(valCount);
    
  }
  
}
