/*
 * Action listener that LeistungenPanel.initComponents attaches to its delete button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class LeistungenDeleteListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenDeleteListener(LeistungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
