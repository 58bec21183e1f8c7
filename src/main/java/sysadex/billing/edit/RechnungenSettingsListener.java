/*
 * Action listener that RechnungenPanel.initComponents attaches to its settings button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class RechnungenSettingsListener implements ActionListener {
  
  private RechnungenPanel panel;
  RechnungenSettingsListener(RechnungenPanel p) {
    panel= p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
