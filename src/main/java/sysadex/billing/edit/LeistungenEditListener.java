/*
 * Action listener that LeistungenPanel.initComponents attaches to its edit button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class LeistungenEditListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenEditListener(LeistungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
