/*
 * Action listener that LeistungenPanel.initComponents attaches to its add button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class LeistungenAddListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenAddListener(LeistungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
