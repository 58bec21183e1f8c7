/*
 * Action listener that ignores the event and calls the detail panel's date-selection handler
 * whenever its button fires.
 */
package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionForwarder implements ActionListener {
  private DocumentDetailPanel panel;
  
  SecondActionForwarder(DocumentDetailPanel detailPanel) {
    panel = detailPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.selectDateButtonActionPerformed();
  }
}
