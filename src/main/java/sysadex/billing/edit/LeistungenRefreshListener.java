/*
 * Reloads the LeistungenPanel table through its ListTableHelper when refresh is clicked, passing
 * null to refreshTable.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class LeistungenRefreshListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenRefreshListener(LeistungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
    panel.tableHelper.refreshTable(null);
  }
  
}
