/*
 * Deletes the records behind the rows selected in a BesucherJournalPanel table, after a Yes/No
 * confirmation. Selected view indexes are mapped to records through the owner's table model. A
 * single blocked record stops the whole action. Otherwise every collected record is removed from
 * data table 1111, and both the panel and the frame's today view are refreshed.
 */
package sysadex.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import sysadex.besuch.BesuchFrame;

import tmtemplate.databox.DataboxZeile;

final class ObjectDeleteListener implements ActionListener {
  
  ObjectDeleteListener(BesucherJournalPanel t, JTable tab) {
    owner = t;
    table = tab;
  }
  
  private JTable table;
  private BesucherJournalPanel owner;
  
  @Override
  public final void actionPerformed(ActionEvent e) {
    int[] selRows = this.table.getSelectedRows();
    List<DataboxZeile> delList = new ArrayList<DataboxZeile>();
    String selList = "";
    for(int i = 0; i < selRows.length; i++) {
      int selRow = selRows[i];
      DataboxZeile row;
      if((row = this.owner.tableModel.getObjNachIndex(selRow)) == null) continue;
      // A value of "A" in column 21 blocks deletion. The handler returns before the dialog, so
      // records collected from earlier selected rows are not deleted either.
      if(row.get(21).equals("A")) {
        this.owner.controller.showFehler(this.owner.controller.s("dieser_eintrag_kann_nicht_geloescht_werden."));
        return;
      } else {
        delList.add(row);
        selList += "\n" + row.get(4);
      }
    }
    String sAbf = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
    int confirm = JOptionPane.showConfirmDialog(
      null, sAbf + "\n" + selList, this.owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION
    );
    // Any answer other than Yes, including closing the dialog, leaves the data untouched.
    if(confirm != JOptionPane.YES_OPTION) return;
    for(DataboxZeile del : delList) {
      this.owner.controller.getData().remove(1111, del);
    }
    this.owner.refresh();
    ((BesuchFrame) this.owner.controller.getGui()).refreshHeute();
  }
  
}
