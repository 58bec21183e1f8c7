/*
 * Starts a visit record for the patient shown in the owning panel's edit panel. It switches to the
 * wait cursor and looks up the patient row in data table 1120 by matching column 4 against the
 * edit panel title. The first match goes to BesuchDialog.createVisitRecord, and each return after
 * the cursor change calls resetCursor.
 */
package sysadex.billing.edit;

import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;
import sysadex.actions.BesuchDialog;

final class LeistungenNewInvoiceListener implements ActionListener {
  
  private LeistungenPanel panel;
  LeistungenNewInvoiceListener(LeistungenPanel p) {
    panel = p;
  }
  
  @Override
  public final void actionPerformed(java.awt.event.ActionEvent evt) {
    
    panel.controller.setCursorWait();
    panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    
    String patientName = ((EditPanel)panel.editPanel).getTitle();
    
    if(patientName.isEmpty()) {
      // The cursor is reset before the modal error dialog, which blocks until dismissed.
      panel.resetCursor();
      JOptionPane.showMessageDialog(panel,
          panel.controller.s("sie_haben_keinen_patienten_ausgewaehlt."),
          panel.controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
      return;
    }
    
    // The cast through the raw List is unchecked, so an element of another type would fail only
    // when it is used below.
    List<DataboxZeile> zeilen = (List<DataboxZeile>) (List) panel.controller.getData().getTabelle(1120, 0).getZeilen();
    DataboxZeile objToOpen = null;
    for(DataboxZeile z : zeilen) {
      if(z.get(4).equals(patientName)) {
        objToOpen = z;
        break;
      }
    }
    // No matching patient row ends the action without a message.
    if(objToOpen == null) {
      panel.resetCursor();
      return;
    }
    
    BesuchDialog.createVisitRecord(panel.controller, objToOpen);
    panel.resetCursor();
    
  }
  
}
