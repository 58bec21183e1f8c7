/*
 * Action listener that RechnungenPanel.initComponents attaches to its delete button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class RechnungenDeleteListener implements ActionListener {
  
  private RechnungenPanel panel;
  RechnungenDeleteListener(RechnungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
