/*
 * Action listener that ignores the event and calls the detail panel's document-selection handler
 * whenever its button fires.
 */
package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionForwarder implements ActionListener {
  private DocumentDetailPanel panel;
  
  FirstActionForwarder(DocumentDetailPanel detailPanel) {
    panel = detailPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.selectDocumentButtonActionPerformed();
  }
}
