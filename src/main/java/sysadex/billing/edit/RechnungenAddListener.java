/*
 * Action listener that RechnungenPanel.initComponents attaches to its new-invoice button, holding
 * a reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class RechnungenAddListener implements ActionListener {
  
  private RechnungenPanel panel;
  RechnungenAddListener(RechnungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
