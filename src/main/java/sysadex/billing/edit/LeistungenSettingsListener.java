/*
 * Action listener that LeistungenPanel.initComponents attaches to its settings button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class LeistungenSettingsListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenSettingsListener(LeistungenPanel p) {
    panel= p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
