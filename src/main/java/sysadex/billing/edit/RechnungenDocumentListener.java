/*
 * Action listener that RechnungenPanel.initComponents attaches to its document button, holding a
 * reference to that panel.
 */
package sysadex.billing.edit;

import java.awt.event.ActionListener;

final class RechnungenDocumentListener implements ActionListener {
  
  private RechnungenPanel panel;
  RechnungenDocumentListener(RechnungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
  }
  
}
